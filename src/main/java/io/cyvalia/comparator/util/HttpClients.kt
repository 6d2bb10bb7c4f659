/*
 * Builds one shared Ktor client on the CIO engine, created the first time it is used. Because
 * expectSuccess is set, answers outside 2xx throw. Bodies go through kotlinx JSON, and a request
 * may take up to five minutes.
 */
package io.cyvalia.comparator.util

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json

object HttpClients {
    // defaults are encoded: ChatMessage.role and ChatTool.type are initialised body properties
    @OptIn(ExperimentalSerializationApi::class)
    val ktorCIO: HttpClient by lazy {
        HttpClient(CIO) {
            expectSuccess = true
            install(ContentNegotiation) {
                json(Json {
                    ignoreUnknownKeys = true
                    encodeDefaults = true
                    // With explicitNulls off, null properties are left out of requests, and
                    // missing nullable properties decode as null.
                    explicitNulls = false
                    classDiscriminatorMode = ClassDiscriminatorMode.NONE
                })
            }
            install(HttpTimeout) { requestTimeoutMillis = 300_000 }
        }
    }
}
