/*
 * Turns each line of an inspections.txt report in the base folder into an issue on the indexed
 * file it names, choosing the rule from that file's extension. Without the report the sensor does
 * nothing.
 */
package com.elnovio.gosu.languages;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.sonar.api.batch.fs.FileSystem;
import org.sonar.api.batch.fs.InputFile;
import org.sonar.api.batch.sensor.Sensor;
import org.sonar.api.batch.sensor.SensorContext;
import org.sonar.api.batch.sensor.SensorDescriptor;
import org.sonar.api.batch.sensor.issue.NewIssue;

/**
 * Saves the problems of the Elnovio Inspections report as issues.
 */
public class GosuSensor implements Sensor {

    @Override
    public void describe(final SensorDescriptor descriptor) {
        descriptor.name("Elnovio Inspections");
    }

    @Override
    public void execute(final SensorContext context) {
        FileSystem fs = context.fileSystem();
        File report = fs.resolvePath("inspections.txt");
        if (!report.isFile()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(report.toPath())) {
                String[] parts = line.split(":", 3);
                InputFile file = fs.inputFile(fs.predicates().hasPath(parts[0]));
                // Null when the path is not indexed, as for D.gs in the test, so that report line
                // is dropped.
                if (file != null) {
                    NewIssue issue = context.newIssue().forRule(parts[0].endsWith(".pcf") ? GosuQualityProfiles.PCF_PROBLEM
                            : parts[0].endsWith(".xml") ? GosuQualityProfiles.XML_PROBLEM : GosuQualityProfiles.GOSU_PROBLEM);
                    issue.at(issue.newLocation().on(file).at(file.selectLine(Integer.parseInt(parts[1])))
                            .message(parts[2].trim())).save();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
