/*
 * Starts the Milo example server and points opcua.endpoint at it. It then writes a short and an
 * Integer array through two extension adapters, prints what reads back, and shuts the server down.
 */
package cta.acs.opcua.da;

import alma.ACSErr.CompletionHolder;

import lanvalix.cta.acs.opcua.da.UaDataSupport.extensions.UaDataSupportArrayInt32;
import lanvalix.cta.acs.opcua.da.UaDataSupport.extensions.UaDataSupportInt16;

import java.util.Arrays;

import org.eclipse.milo.examples.server.ExampleServer;

public class Example {

    public static void main(String[] args) throws Exception {
        ExampleServer device = new ExampleServer();
        device.startup().get();
        // Must come before the first set, because the adapters connect lazily and read this
        // property only once.
        System.setProperty("opcua.endpoint", "opc.tcp://localhost:12686/milo");
        CompletionHolder ch = new CompletionHolder();
        UaDataSupportInt16 int16 = new UaDataSupportInt16("example", "ns=2;s=HelloWorld/ScalarTypes/Int16");
        UaDataSupportArrayInt32 array = new UaDataSupportArrayInt32("example", "ns=2;s=HelloWorld/ArrayTypes/Int32Array");
        int16.set((short) -1234, ch);
        array.set(new Integer[]{7, -8}, ch);
        System.out.println("Int16: " + int16.get(ch));
        System.out.println("Int32Array: " + Arrays.toString(array.get(ch)));
        device.shutdown().get();
    }
}
