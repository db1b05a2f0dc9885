/*
 * Runs the plugin inside the stub proxy with mars-121 as the only backend, feeding lines of
 * sender, command and arguments on standard input and checking the captured output.
 */
package com.example.marsvelocity;

import static org.junit.Assert.assertEquals;

import com.velocitypowered.api.proxy.ProxyServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MarsVelocityPluginTest {
    private static String run(String input) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(output, true));
        ProxyServer.main(new String[] {MarsVelocityPlugin.class.getName(), "mars-121"});
        System.setOut(stdout);
        return output.toString();
    }

    @Test
    public void sendsPlayersToTheChosenBackend() throws Exception {
        // Alex's bare command expects the not-found reply for mars-1261, because only mars-121 was
        // registered in run.
        assertEquals("Steve connects to mars-121\nSending you to mars-121.\n"
            + "Usage: /marsproxy <1.21|1.26.1>\nBackend server not found: mars-1261\n"
            + "This command can only be used by a player.\n",
            run("Steve marsproxy 1.21 extra\nSteve marsproxy 9\nAlex marsproxy\nconsole marsproxy\n"));
    }

    @Test
    public void suggestsBothVersions() throws Exception {
        // A trailing ? makes the stub print suggest's list instead of executing.
        assertEquals("[1.21, 1.26.1]\n", run("Steve marsproxy ?\n"));
    }
}
