/*
 * Serializes a Retrofit request argument into a JSON request body. The supplied TypeAdapter writes
 * the value through a JsonWriter made by the given Gson into an in-memory okio Buffer as UTF-8.
 * The finished bytes are then wrapped as an application/json RequestBody.
 */
package com.cn.talrovo.chinafree.network.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter

import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.Buffer
import okio.ByteString

import retrofit2.Converter

class GsonRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

    companion object {
        private val MEDIA_TYPE: MediaType? = "application/json".toMediaTypeOrNull()
        private val UTF_8 = Charset.forName("UTF-8")
    }

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the bytes
        // before this could leave characters behind in the writer.
        jsonWriter.close()
        val content: ByteString = buffer.readByteString()
        return RequestBody.create(MEDIA_TYPE, content)
    }
}
