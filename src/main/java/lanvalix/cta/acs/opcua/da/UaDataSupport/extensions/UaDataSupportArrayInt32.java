/*
 * Exposes one node as an Integer array: reads cast the superclass result, and writes pass the
 * object through unchanged.
 */
package lanvalix.cta.acs.opcua.da.UaDataSupport.extensions;

import alma.ACSErr.CompletionHolder;
import alma.acs.exceptions.AcsJException;

import cta.acs.opcua.da.UaDataSupport;

public class UaDataSupportArrayInt32 extends UaDataSupport{

    public UaDataSupportArrayInt32(String username, String nodeId) {
        super(username, new String[]{nodeId});
    }

    @Override
    public Integer[] get(CompletionHolder ch) throws AcsJException {
        // Fails with ClassCastException unless the read yields an Integer[].
        return (Integer[]) super.get(ch);
    }

    @Override
    public void set(Object o, CompletionHolder ch) throws AcsJException {
        super.set(o, ch);
    }
}
