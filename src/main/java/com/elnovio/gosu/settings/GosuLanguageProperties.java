package com.elnovio.gosu.settings;

import java.util.Arrays;
import java.util.List;

import org.sonar.api.config.PropertyDefinition;

/**
 * Handles defining properties for our plugin.
 */
public class GosuLanguageProperties {

    public static final String FILE_SUFFIXES_KEY = "sonar.gosu.file.suffixes";
    /**
     * Suffixes are listed without dots and separated by commas, so this default gives two
     * suffixes, gs and gsx.
     */
    public static final String FILE_SUFFIXES_DEFAULT_VALUE = "gs,gsx";

    /**
     * Only static members are used, so instances are never created.
     */
    private GosuLanguageProperties() {
    }

    /**
     * Generates a list of PropertyDefinitions that we need at the moment.
     *
     * @return List of PropertyDefinitions for our plugin
     */
    public static List<PropertyDefinition> getProperties() {
        return Arrays.asList(
                PropertyDefinition.builder(FILE_SUFFIXES_KEY)
                        .defaultValue(FILE_SUFFIXES_DEFAULT_VALUE)
                        .category("Gosu")
                        .name("File Suffixes")
                        .description("Comma-separated list of suffixes for files to analyze.")
                        .onQualifiers("TRK")
                        .build()
        );
    }
}
