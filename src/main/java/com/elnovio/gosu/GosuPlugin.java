/*
 * Registers this plugin's extensions with the Sonar plugin context: the Gosu language, its
 * built-in quality profile, the setting definitions, the sensor and the rule definitions.
 */
package com.elnovio.gosu;

import com.elnovio.gosu.languages.GosuLanguage;
import com.elnovio.gosu.languages.GosuQualityProfiles;
import com.elnovio.gosu.languages.GosuSensor;
import com.elnovio.gosu.rules.GosuRulesDefinition;
import com.elnovio.gosu.settings.GosuLanguageProperties;

import org.sonar.api.Plugin;

/**
 * Entry class to our Sonar plugin.
 *
 */
public class GosuPlugin implements Plugin {

    public void define(final Context context) {
        context.addExtensions(GosuLanguage.class, GosuQualityProfiles.class);
        // Each property definition in the returned list becomes its own extension.
        context.addExtensions(GosuLanguageProperties.getProperties());
        context.addExtension(GosuSensor.class);
        context.addExtension(GosuRulesDefinition.class);
    }
}
