package com.elnovio.gosu.languages;

import org.sonar.api.rule.RuleKey;
import org.sonar.api.server.profile.BuiltInQualityProfilesDefinition;

/**
 * Defines the Quality Profile for Gosu. This allows us to use the
 * builtin methods/objects to create our profile.
 */
public final class GosuQualityProfiles implements BuiltInQualityProfilesDefinition {

    /**
     * These keys are shared with GosuRulesDefinition, which creates the rules; the profile can
     * only activate rules that repository actually defines.
     */
    public static final RuleKey GOSU_PROBLEM = RuleKey.of("gosu", "gosu_problem");
    public static final RuleKey PCF_PROBLEM = RuleKey.of("gosu", "pcf_problem");
    public static final RuleKey XML_PROBLEM = RuleKey.of("gosu", "xml_problem");

    /* Creates the default "Gosu Rules" profile and activates the Gosu rules
     * in it as blockers.
     */
    @Override
    public void define(final Context context) {
        NewBuiltInQualityProfile profile = context.createBuiltInQualityProfile("Gosu Rules", "gosu");
        profile.setDefault(true);

        // There's not a lot of rules, so here is where we link them up the
        // quality profile.
        NewBuiltInActiveRule gosuProblemRule = profile.activateRule("gosu", GOSU_PROBLEM.rule());
        gosuProblemRule.overrideSeverity("BLOCKER");

        NewBuiltInActiveRule pcfProblemRule = profile.activateRule("gosu", PCF_PROBLEM.rule());
        pcfProblemRule.overrideSeverity("BLOCKER");

        NewBuiltInActiveRule xmlProblemRule = profile.activateRule("gosu", XML_PROBLEM.rule());
        xmlProblemRule.overrideSeverity("BLOCKER");

        // The profile is only registered once done() is called, after every rule is activated.
        profile.done();
    }
}
