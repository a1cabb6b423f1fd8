package cta.acs.opcua.da;

import alma.ACSErr.CompletionHolder;
import alma.acs.exceptions.AcsJException;

import lanvalix.cta.acs.opcua.da.UaDataSupport.extensions.*;

import org.eclipse.milo.examples.server.ExampleServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.UnsignedShort;

import static org.junit.Assert.*;

/**
 * Starts one example server for the whole class, then writes a value of each type through an
 * extension adapter and reads it back. Each test checks the exact boxed type and value that get
 * returns.
 */
public class UaDataSupportTest {

    private static final String SCALARS = "ns=2;s=HelloWorld/ScalarTypes/";
    private final CompletionHolder ch = new CompletionHolder();

    @BeforeClass
    public static void startDevice() throws Exception {
        new ExampleServer().startup().get();
        // Set once, before any test creates an adapter, because each adapter reads the endpoint on
        // its first call.
        System.setProperty("opcua.endpoint", "opc.tcp://localhost:12686/milo");
    }

    /**
     * Both calls use the same instance, so get reuses the connection that set opened.
     */
    private Object roundTrip(UaDataSupport devio, Object value) throws AcsJException {
        devio.set(value, ch);
        return devio.get(ch);
    }

    @Test
    public void int8() throws Exception {
        // assertEquals compares boxed objects with equals, so this passes only if get returns
        // Integer -128, not a Byte.
        assertEquals(-128, roundTrip(new UaDataSupportInt8("test", SCALARS + "SByte"), (byte) -128));
    }

    @Test
    public void int16() throws Exception {
        assertEquals(-32768, roundTrip(new UaDataSupportInt16("test", SCALARS + "Int16"), (short) -32768));
    }

    @Test
    public void unsignedInt16() throws Exception {
        UaDataSupport devio = new UaDataSupportUnsignedInt16("test", SCALARS + "UInt16");
        // 65535 is the top of the UInt16 range; the expected value is an Integer rather than an
        // UnsignedShort.
        assertEquals(65535, roundTrip(devio, new UnsignedShort(65535)));
    }

    @Test
    public void byteStringEnum() throws Exception {
        assertEquals(-300, roundTrip(new UaDataSupportByteStringEnum("test", SCALARS + "ByteString"), -300));
    }

    @Test
    public void arrayInt32() throws Exception {
        UaDataSupport devio = new UaDataSupportArrayInt32("test", "ns=2;s=HelloWorld/ArrayTypes/Int32Array");
        // The cast is needed because get is declared to return Object.
        assertArrayEquals(new Integer[]{-1, 7}, (Object[]) roundTrip(devio, new Integer[]{-1, 7}));
    }

    @Test
    public void badStatusIsRefused() {
        // A node id that does not exist gives a non-good read status, which check turns into an
        // exception.
        assertThrows(AcsJException.class, () -> new UaDataSupportInt8("test", SCALARS + "Missing").get(ch));
        // An int written to the SByte node is expected to fail either on the server or in the
        // request.
        assertThrows(AcsJException.class, () -> new UaDataSupportInt8("test", SCALARS + "SByte").set(1, ch));
    }
}
