// Stand-in for EasyAndroid (com.haoge.easyandroid), which no registry serves: only the members this app calls.
package com.haoge.easyandroid.easy

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.haoge.easyandroid.EasyAndroid
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

/**
 * Settings in SharedPreferences: single values by key (putSPValue/getSPValue), and whole
 * objects (load) whose fields are stored one key each in a file named after the class and
 * written back with PreferenceSupport.apply()/commit().
 */
class EasySharedPreferences private constructor() {

    companion object {
        private const val FILE = "EasySharedPreferences"
        private val gson = Gson()
        private val loaded = ConcurrentHashMap<Class<*>, Any>()
        @Volatile
        private var loadedFor: Context? = null

        private fun context(): Context = EasyAndroid.getApplicationContext()

        private fun prefs(): SharedPreferences = context().getSharedPreferences(FILE, Context.MODE_PRIVATE)

        /** Stores [value] under [key]; null removes the key. */
        @JvmStatic
        fun putSPValue(key: String, value: Any?) {
            val editor = prefs().edit()
            putValue(editor, key, value)
            editor.apply()
        }

        /** Same as putSPValue. */
        @JvmStatic
        fun savePreferences(key: String, value: Any?) = putSPValue(key, value)

        /** The value under [key] in the type of [defaultValue], or [defaultValue] when absent. */
        @JvmStatic
        fun <T> getSPValue(key: String, defaultValue: T): T {
            val stored = prefs().all[key] ?: return defaultValue
            @Suppress("UNCHECKED_CAST")
            return convert(stored, defaultValue) as T
        }

        /** The settings object of [clazz], read once per run from its own file. */
        @JvmStatic
        fun <T : Any> load(clazz: Class<T>): T {
            val ctx = context()
            if (loadedFor !== ctx) {
                loaded.clear()
                loadedFor = ctx
            }
            @Suppress("UNCHECKED_CAST")
            return loaded.getOrPut(clazz) { read(clazz) } as T
        }

        private fun fileOf(clazz: Class<*>) = context().getSharedPreferences(clazz.name, Context.MODE_PRIVATE)

        private fun <T : Any> read(clazz: Class<T>): T {
            val instance: T = try {
                clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            } catch (e: Exception) {
                gson.fromJson("{}", clazz)
            }
            val all = fileOf(clazz).all
            for (field in fieldsOf(clazz)) {
                val stored = all[field.name] ?: continue
                try {
                    field.set(instance, fromStored(stored, field))
                } catch (e: Exception) {
                    // A value of an older shape is left at its default.
                }
            }
            return instance
        }

        /** Writes every field of [obj] to its class's file. */
        internal fun save(obj: Any, now: Boolean) {
            val editor = fileOf(obj.javaClass).edit()
            for (field in fieldsOf(obj.javaClass)) {
                putValue(editor, field.name, field.get(obj))
            }
            if (now) editor.commit() else editor.apply()
            // Later loads get this object.
            loaded[obj.javaClass] = obj
        }

        private fun fieldsOf(clazz: Class<*>): List<Field> {
            val fields = ArrayList<Field>()
            var c: Class<*>? = clazz
            while (c != null && c != Any::class.java && c != PreferenceSupport::class.java) {
                for (f in c.declaredFields) {
                    val m = f.modifiers
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic) continue
                    f.isAccessible = true
                    fields.add(f)
                }
                c = c.superclass
            }
            return fields
        }

        private fun putValue(editor: SharedPreferences.Editor, key: String, value: Any?) {
            when (value) {
                null -> editor.remove(key)
                is String -> editor.putString(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is Double -> editor.putString(key, value.toString())
                is Short, is Byte -> editor.putInt(key, (value as Number).toInt())
                is CharSequence, is Char -> editor.putString(key, value.toString())
                else -> editor.putString(key, gson.toJson(value))
            }
        }

        private fun fromStored(stored: Any, field: Field): Any? {
            val type = field.type
            return when {
                type == String::class.java -> stored.toString()
                type.isPrimitive || Number::class.java.isAssignableFrom(type) || type == java.lang.Boolean::class.java ->
                    convert(stored, defaultOf(type))
                stored is String -> gson.fromJson(stored, field.genericType)
                else -> stored
            }
        }

        private fun defaultOf(type: Class<*>): Any = when (type) {
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> 0
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> 0L
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> 0f
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> 0.0
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> false
            Short::class.javaPrimitiveType, Short::class.javaObjectType -> 0.toShort()
            Byte::class.javaPrimitiveType, Byte::class.javaObjectType -> 0.toByte()
            else -> 0
        }

        /** Reads [stored] as the type of [like], converting numbers, booleans and text. */
        private fun convert(stored: Any, like: Any?): Any? {
            val text = stored.toString()
            return when (like) {
                null -> stored
                is String -> text
                is Boolean -> stored as? Boolean ?: text.toBoolean()
                is Int -> (stored as? Number)?.toInt() ?: text.toDoubleOrNull()?.toInt() ?: like
                is Long -> (stored as? Number)?.toLong() ?: text.toDoubleOrNull()?.toLong() ?: like
                is Float -> (stored as? Number)?.toFloat() ?: text.toFloatOrNull() ?: like
                is Double -> (stored as? Number)?.toDouble() ?: text.toDoubleOrNull() ?: like
                is Short -> (stored as? Number)?.toShort() ?: text.toDoubleOrNull()?.toInt()?.toShort() ?: like
                is Byte -> (stored as? Number)?.toByte() ?: text.toDoubleOrNull()?.toInt()?.toByte() ?: like
                is Set<*> -> stored as? Set<*> ?: like
                else -> if (like.javaClass.isInstance(stored)) stored else try {
                    gson.fromJson(text, like.javaClass)
                } catch (e: Exception) {
                    like
                }
            }
        }
    }
}
