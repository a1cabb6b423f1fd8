/*
 * Exposes one unsigned 16-bit node as an Integer: reads unwrap the UnsignedShort from the
 * superclass, and writes pass the object through unchanged.
 */
package lanvalix.cta.acs.opcua.da.UaDataSupport.extensions;

import alma.ACSErr.CompletionHolder;
import alma.acs.exceptions.AcsJException;

import cta.acs.opcua.da.UaDataSupport;

import org.opcfoundation.ua.builtintypes.UnsignedShort;

public class UaDataSupportUnsignedInt16 extends UaDataSupport{

    public UaDataSupportUnsignedInt16(String username, String nodeId) {
        super(username, new String[]{nodeId});
    }

    @Override
    public Integer get(CompletionHolder ch) throws AcsJException {
        
        // getValue returns the unsigned value as an int from 0 to 65535, so 0xFFFF reads as 65535
        // rather than -1.
        return ((UnsignedShort) (super.get(ch))).getValue();
    }

    @Override
    public void set(Object o, CompletionHolder ch) throws AcsJException {
        super.set(o, ch);
    }
}
