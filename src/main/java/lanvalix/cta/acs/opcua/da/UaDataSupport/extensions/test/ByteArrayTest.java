/*
 * Round-trips integers through a little-endian byte array and back through a signed short,
 * printing each result.
 */
package lanvalix.cta.acs.opcua.da.UaDataSupport.extensions.test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteArrayTest {
    
        public static void main(String[] args) {

        System.out.println(ByteArrayToInt(IntToByteArray(102)));
        // 64007 does not fit a signed short, so this prints -1529.
        System.out.println(ByteArrayToInt(IntToByteArray(64007)));
        // Bytes 110, 0, 0, 0 decode with the default charset as 'n' followed by three NUL
        // characters.
        System.out.println(new String(IntToByteArray(110)));
    }

    private static int ByteArrayToInt(byte[] b) {

        ByteBuffer buffer = ByteBuffer.wrap(b);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return Short.valueOf(buffer.getShort()).intValue();

    }
    
        private static byte[] IntToByteArray(int a) {
            
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // Only the first two bytes are written; the last two stay zero.
        buffer.putShort((short) a);
        return buffer.array();
    }
    
}
