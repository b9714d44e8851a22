/*
 * Continuation passed to StoreReader.readEntries for the owning JsonTreeReader, with fields for a
 * reader, a recursive scope entry, a key, a map, the resume value and a label. On resume,
 * invokeSuspend saves the incoming value in result. It then calls readEntries again with a null
 * second argument and this continuation, and returns whatever that call returns.
 */
package app.store;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.serialization.json.internal.JsonTreeReader;

public final class StoreContinuation extends ContinuationImpl {

    public JsonTreeReader current;
    public kotlin.DeepRecursiveScope entry;
    public String key;
    public LinkedHashMap map;
    public Object result;
    public int label;
    public final JsonTreeReader owner;

    public StoreContinuation(JsonTreeReader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspending read.
        label |= 0x80000000;
        return StoreReader.readEntries(owner, null, this);
    }
}
