/*
 * Creates the "gosu" rule repository with three blocker rules for Gosu, PCF and XML problems,
 * taking their keys from GosuQualityProfiles so the built-in profile's activations match these
 * rules.
 */
package com.elnovio.gosu.rules;

import com.elnovio.gosu.languages.GosuQualityProfiles;

import org.sonar.api.server.rule.RulesDefinition;

/**
 * Defines the rules for the Gosu quality profile. At the moment,
 * they are very simple: one blocker rule each for Gosu, PCF and XML problems.
 */
public class GosuRulesDefinition implements RulesDefinition {

    public static final String GOSU_REPO = "gosu";

    public void define(final Context context) {

        // The same string is the repository key, language key and display name, and it must match
        // the repository named in the profile's activateRule calls.
        NewRepository repository = context.createRepository(GOSU_REPO, GOSU_REPO).setName(GOSU_REPO);

        NewRule gosuProblem = repository.createRule(GosuQualityProfiles.GOSU_PROBLEM.rule());
        gosuProblem.setSeverity("BLOCKER");
        gosuProblem.setName("gosu_problem");
        gosuProblem.setHtmlDescription("Gosu language problems found by Elnovio Inspections");

        NewRule pcfProblem = repository.createRule(GosuQualityProfiles.PCF_PROBLEM.rule());
        pcfProblem.setSeverity("BLOCKER");
        pcfProblem.setName("pcf_problem");
        pcfProblem.setHtmlDescription("PCF problems found by Elnovio Inspections");

        NewRule xmlProblem = repository.createRule(GosuQualityProfiles.XML_PROBLEM.rule());
        xmlProblem.setSeverity("BLOCKER");
        xmlProblem.setName("xml_problem");
        xmlProblem.setHtmlDescription("XML problems found by Elnovio Inspections");

        // Finishes the repository so its three rules are registered with the context.
        repository.done();
    }
}
