/*
 * Builds four shared serializer holders once, when the class is first loaded: a lookup and a cache
 * for any type, and a lookup and a cache for Object, each wrapping its own lambda.
 */
package serialization;

import app.serialization.unsigned.AbstractStringBase;
import app.serialization.unsigned.PlainCache;
import app.serialization.unsigned.PlainLookup;
import app.serialization.unsigned.SerializerCache;
import app.serialization.unsigned.SerializerLookup;
import app.serialization.unsigned.SynchronizedCache;
import app.serialization.unsigned.SynchronizedLookup;

import cache.ObjectCacheLambdas;

import lookup.ObjectLookupLambdas;

/**
 * Shared serializer lookups and caches. Synchronized variants are used when
 * {@link AbstractStringBase#threadSafe} is set, plain ones otherwise.
 */
public final class Serializers {
    public static final SerializerLookup<? extends Object> anyLookup;
    public static final SerializerLookup<Object> objectLookup;
    public static final SerializerCache<? extends Object> anyCache;
    public static final SerializerCache<Object> objectCache;

    static {
        AnyLookupLambda anyTypeSerializerLambda = new AnyLookupLambda(0);
        // Read once during class initialization, so changing threadSafe afterwards does not swap
        // the holders already built.
        boolean threadSafe = AbstractStringBase.threadSafe;
        // Each holder picks its variant from the same flag, so all four are either synchronized or
        // plain.
        anyLookup = threadSafe ? new SynchronizedLookup<>(anyTypeSerializerLambda) : new PlainLookup<>(anyTypeSerializerLambda);
        ObjectLookupLambdas objSerializerLambda = new ObjectLookupLambdas(1);
        objectLookup = threadSafe ? new SynchronizedLookup<>(objSerializerLambda) : new PlainLookup<>(objSerializerLambda);
        AnyCacheLambda anyTypeCacheLambda = new AnyCacheLambda(0);
        anyCache = threadSafe ? new SynchronizedCache<>(anyTypeCacheLambda) : new PlainCache<>(anyTypeCacheLambda);
        ObjectCacheLambdas objSerializerCacheLambda = new ObjectCacheLambdas(1);
        objectCache = threadSafe ? new SynchronizedCache<>(objSerializerCacheLambda) : new PlainCache<>(objSerializerCacheLambda);
    }
}
