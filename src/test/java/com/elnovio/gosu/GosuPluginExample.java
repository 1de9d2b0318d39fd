/*
 * Runs the plug-in outside a server and prints what it registers and finds, one item per line, so
 * a test can compare the text. It defines the plug-in in a scanner runtime and builds settings
 * from its property definitions. It then prints the built-in profile's rules, indexes every file
 * under args[0], and prints the issues the sensor saves from that folder's report.
 */
package com.elnovio.gosu;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.elnovio.gosu.languages.GosuLanguage;
import com.elnovio.gosu.languages.GosuQualityProfiles;
import com.elnovio.gosu.languages.GosuSensor;
import com.elnovio.gosu.rules.GosuRulesDefinition;

import org.sonar.api.Plugin;
import org.sonar.api.SonarEdition;
import org.sonar.api.SonarQubeSide;
import org.sonar.api.batch.fs.internal.TestInputFileBuilder;
import org.sonar.api.batch.sensor.internal.SensorContextTester;
import org.sonar.api.config.PropertyDefinitions;
import org.sonar.api.config.internal.MapSettings;
import org.sonar.api.impl.server.RulesDefinitionContext;
import org.sonar.api.internal.SonarRuntimeImpl;
import org.sonar.api.server.profile.BuiltInQualityProfilesDefinition;
import org.sonar.api.utils.System2;
import org.sonar.api.utils.Version;

/**
 * Stands in for SonarQube: loads the plug-in and analyses the folder of args[0].
 */
public class GosuPluginExample {

    public static void main(final String[] args) throws Exception {
        var context = new Plugin.Context(SonarRuntimeImpl.forSonarQube(
                Version.create(10, 7), SonarQubeSide.SCANNER, SonarEdition.COMMUNITY));
        new GosuPlugin().define(context);
        var definitions = new PropertyDefinitions(System2.INSTANCE).addComponents(context.getExtensions());
        // Extensions given as classes print their simple name, and any other object prints
        // properties.
        for (Object extension : context.getExtensions()) {
            System.out.println(extension instanceof Class<?> c ? c.getSimpleName() : "properties");
        }
        // Settings built from the definitions carry their default values, and the language's
        // suffixes are read from them below.
        var settings = new MapSettings(definitions);

        var rules = new RulesDefinitionContext();
        new GosuRulesDefinition().define(rules);
        var profiles = new BuiltInQualityProfilesDefinition.Context();
        new GosuQualityProfiles().define(profiles);
        var profile = profiles.profile("gosu", "Gosu Rules");
        for (var rule : profile.rules()) {
            System.out.println(rule.ruleKey() + " " + rules.repository("gosu").rule(rule.ruleKey()).severity()
                    + " " + rule.overriddenSeverity() + " default=" + profile.isDefault());
        }

        Path base = Path.of(args[0]);
        var sensorContext = SensorContextTester.create(base).setSettings(settings);
        var suffixes = List.of(new GosuLanguage(settings.asConfig()).getFileSuffixes());
        // Sorting fixes the output order, and uppercase names sort before lowercase ones, so
        // inspections.txt comes after E.gsx.
        for (Path file : Files.walk(base).filter(Files::isRegularFile).sorted().toList()) {
            String name = file.toString();
            // The text after the last dot is matched against the suffixes. A.gs gives gs and the
            // language gosu, while B.pcf gives pcf, so it is indexed with no language.
            String language = suffixes.contains(name.substring(name.lastIndexOf('.') + 1)) ? "gosu" : null;
            sensorContext.fileSystem().add(new TestInputFileBuilder("gosu", base.toFile(), file.toFile())
                    .setLanguage(language).initMetadata(Files.readString(file)).build());
            System.out.println(base.relativize(file) + " " + language);
        }
        // The sensor finds the report through this context's file system, which resolves it
        // against base.
        new GosuSensor().execute(sensorContext);
        for (var issue : sensorContext.allIssues()) {
            var location = issue.primaryLocation();
            System.out.println(issue.ruleKey() + " " + location.inputComponent() + ":"
                    + location.textRange().start().line() + " " + location.message());
        }
    }
}
