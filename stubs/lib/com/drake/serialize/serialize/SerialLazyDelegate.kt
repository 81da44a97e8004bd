// Stand-in for drake Serialize's SerialLazyDelegate (not the real library): a property kept in an MMKV store, read on first use and written on every set; String, Int, Long, Float and Boolean values.
package com.drake.serialize.serialize

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
class SerialLazyDelegate<V>(
    private val default: V,
    private val clazz: Class<V>,
    private val name: String?,
    private val kv: MMKV
) : ReadWriteProperty<Any, V> {
    private var loaded = false
    private var value: V = default

    private fun key(thisRef: Any, property: KProperty<*>) = name ?: "${thisRef.javaClass.name}.${property.name}"

    @Synchronized
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        if (!loaded) {
            val key = key(thisRef, property)
            // Only these five types can be read here, and any other type throws; the library also
            // stores Parcelable and Serializable values.
            if (kv.containsKey(key)) value = when (clazz) {
                String::class.java -> kv.decodeString(key, default as String?)
                Int::class.javaObjectType -> kv.decodeInt(key, default as Int)
                Long::class.javaObjectType -> kv.decodeLong(key, default as Long)
                Float::class.javaObjectType -> kv.decodeFloat(key, default as Float)
                Boolean::class.javaObjectType -> kv.decodeBool(key, default as Boolean)
                else -> error("unsupported type $clazz")
            } as V
            loaded = true
        }
        return value
    }

    @Synchronized
    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        val key = key(thisRef, property)
        when (value) {
            null -> kv.encode(key, null as String?)
            is String -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Float -> kv.encode(key, value)
            is Boolean -> kv.encode(key, value)
            else -> error("unsupported type $clazz")
        }
        this.value = value
        loaded = true
    }
}
