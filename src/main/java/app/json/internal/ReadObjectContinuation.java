/*
 * Carries the locals of a suspendable object read across suspension points. invokeSuspend stores
 * the resumed value in lastResult and sets the sign bit of stateBits. It then calls w.a again with
 * the outer reader, a null argument and this continuation, so the read carries on with the saved
 * fields.
 */
package app.json.internal;

import java.util.LinkedHashMap;

import app.json.internal.w;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "kotlinx.serialization.json.internal.JsonTreeReader", f = "JsonTreeReader.kt", l = 24, m = "readObject")
public final class ReadObjectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public yb.b element;
        public LinkedHashMap content;
        public String currentKey;
        public Object lastResult;
        public int stateBits;
        public w reader;
        public final w outer;
        public int index;

        public ReadObjectContinuation(w jsonTreeReader, ec.a_2 continuation) {
            super(continuation);
            this.outer = jsonTreeReader;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.lastResult = obj;
            stateBits |= Integer.MIN_VALUE;
            return w.a(this.outer, null, this);
        }
    }
