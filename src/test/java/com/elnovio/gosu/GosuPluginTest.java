/*
 * Runs the example twice on a temporary folder of four two-line files, first without an
 * inspections report and then with one, and checks the printed output.
 */
package com.elnovio.gosu;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Runs the example on a small project.
 */
public class GosuPluginTest {

    /**
     * Output expected from loading alone, where only the .gs and .gsx files get the gosu language.
     */
    private static final String LOADED = "GosuLanguage\nGosuQualityProfiles\nproperties\nGosuSensor\nGosuRulesDefinition\n"
            + "gosu_problem BLOCKER BLOCKER default=true\n"
            + "pcf_problem BLOCKER BLOCKER default=true\nxml_problem BLOCKER BLOCKER default=true\n"
            + "A.gs gosu\nB.pcf null\nC.xml null\nE.gsx gosu\n";

    @Test
    public void savesEachReportedProblem() throws Exception {
        Path base = Files.createTempDirectory("gosu");
        for (String name : new String[] {"A.gs", "B.pcf", "C.xml", "E.gsx"}) {
            Files.writeString(base.resolve(name), "1\n2\n");
        }
        assertEquals(LOADED, run(base));
        // D.gs is not in the folder, so it yields no issue. The padded message is trimmed, and the
        // colon inside Bad: x is kept.
        Files.writeString(base.resolve("inspections.txt"), "A.gs:2: Unused\nD.gs:1: Gone\nB.pcf:1:  No title \nC.xml:2: Bad: x\n");
        assertEquals(LOADED + "inspections.txt null\ngosu:gosu_problem A.gs:2 Unused\n"
                + "gosu:pcf_problem B.pcf:1 No title\ngosu:xml_problem C.xml:2 Bad: x\n", run(base));
    }

    private static String run(final Path base) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Printed lines are captured here, and System.out is restored in finally even if the
        // example throws.
        System.setOut(new PrintStream(printed));
        try {
            GosuPluginExample.main(new String[] {base.toString()});
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }
}
