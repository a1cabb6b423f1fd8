/*
 * Reads and writes one OPC UA variable node, fixed at construction, through a Milo client that is
 * opened on first use. Each call blocks until the server answers. On the way out, get turns Milo
 * UShort and ByteString values into UnsignedShort and plain byte arrays, and set converts those
 * back, so callers only handle the latter types. Both a failed request and a non-good status code
 * end in AcsJException.
 */
package cta.acs.opcua.da;

import alma.ACSErr.CompletionHolder;
import alma.acs.exceptions.AcsJException;

import java.util.concurrent.CompletableFuture;

import org.eclipse.milo.opcua.sdk.client.OpcUaClient;
import org.eclipse.milo.opcua.stack.core.security.SecurityPolicy;
import org.eclipse.milo.opcua.stack.core.types.builtin.ByteString;
import org.eclipse.milo.opcua.stack.core.types.builtin.DataValue;
import org.eclipse.milo.opcua.stack.core.types.builtin.NodeId;
import org.eclipse.milo.opcua.stack.core.types.builtin.StatusCode;
import org.eclipse.milo.opcua.stack.core.types.builtin.Variant;
import org.eclipse.milo.opcua.stack.core.types.builtin.unsigned.UShort;
import org.eclipse.milo.opcua.stack.core.types.enumerated.TimestampsToReturn;
import org.opcfoundation.ua.builtintypes.UnsignedShort;

public class UaDataSupport {

    private final String username;
    private final NodeId nodeId;
    /**
     * Stays null until client() first connects; a failed connect leaves it null, so the next call
     * tries again.
     */
    private OpcUaClient client;

    public UaDataSupport(String username, String[] params) {
        this.username = username;
        // Only params[0] is read, as a node id string such as
        // "ns=2;s=HelloWorld/ScalarTypes/Int16".
        this.nodeId = NodeId.parse(params[0]);
    }

    public Object get(CompletionHolder ch) throws AcsJException {
        // A max age of 0 asks the server for a fresh value instead of a cached one, and no
        // timestamps are requested because only the value is used.
        DataValue value = await(client().readValue(0, TimestampsToReturn.Neither, nodeId));
        check(value.getStatusCode());
        Object o = value.getValue().getValue();
        // the extensions expect the OPC Foundation stack's Java types
        if (o instanceof UShort) {
            // For example, a UInt16 node holding 65535 arrives as UShort 65535 and is returned as
            // UnsignedShort(65535).
            return new UnsignedShort(((UShort) o).intValue());
        }
        return o instanceof ByteString ? ((ByteString) o).bytes() : o;
    }

    public void set(Object o, CompletionHolder ch) throws AcsJException {
        if (o instanceof UnsignedShort) {
            o = UShort.valueOf(((UnsignedShort) o).getValue());
        } else if (o instanceof byte[]) {
            o = ByteString.of((byte[]) o);
        }
        // Status and timestamps are left null so that only the value is written; the server's
        // reply status then goes through check.
        check(await(client().writeValue(nodeId, new DataValue(new Variant(o), null, null))));
    }

    private <T> T await(CompletableFuture<T> request) throws AcsJException {
        try {
            // Waits with no timeout; any failure, including an interrupted wait, is wrapped with
            // the node id.
            return request.get();
        } catch (Exception e) {
            throw new AcsJException("Request on " + nodeId + " failed", e);
        }
    }

    private void check(StatusCode status) throws AcsJException {
        if (!status.isGood()) {
            throw new AcsJException(nodeId + ": " + status, null);
        }
    }

    private OpcUaClient client() throws AcsJException {
        if (client == null) {
            // The property is read only on the first connect, so it must be set before the first
            // get or set.
            String url = System.getProperty("opcua.endpoint", "opc.tcp://localhost:4840");
            try {
                // Only an endpoint whose security policy is None is accepted, and the first such
                // endpoint is used; the session is named after the constructor's username.
                OpcUaClient c = OpcUaClient.create(url, endpoints -> endpoints.stream()
                        .filter(e -> SecurityPolicy.None.getUri().equals(e.getSecurityPolicyUri())).findFirst(),
                        config -> config.setSessionName(() -> username).build());
                c.connect().get();
                // The client is stored only after connect completes, so a half-opened client is
                // never reused.
                client = c;
            } catch (Exception e) {
                throw new AcsJException("Cannot connect to " + url, e);
            }
        }
        return client;
    }
}
