/*
 * Declares the Gosu language with key gosu and name Gosu, and reads its file suffixes from the
 * configuration under the suffix key each time they are asked for.
 */
package com.elnovio.gosu.languages;

import com.elnovio.gosu.settings.GosuLanguageProperties;

import org.sonar.api.config.Configuration;
import org.sonar.api.resources.AbstractLanguage;

/**
 * The Gosu language, whose file suffixes come from our settings.
 */
public class GosuLanguage extends AbstractLanguage {

    private final Configuration config;

    public GosuLanguage(final Configuration config) {
        super("gosu", "Gosu");
        this.config = config;
    }

    @Override
    public String[] getFileSuffixes() {
        return config.getStringArray(GosuLanguageProperties.FILE_SUFFIXES_KEY);
    }
}
