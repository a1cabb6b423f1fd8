package lanvalix.cta.acs.opcua.da.UaDataSupport.extensions.test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * Captures everything ByteArrayTest.main prints by swapping System.out for a buffer, then restores
 * it. The test checks that the output begins with 102 and then -1529, each on its own line.
 */
public class ByteArrayTestTest {

    @Test
    public void printsTheRoundTrips() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        ByteArrayTest.main(null);
        System.setOut(out);
        // %n makes the expected text use the platform's line separator, which matches what println
        // writes.
        assertTrue(buffer.toString().startsWith(String.format("102%n-1529%n")));
    }
}
