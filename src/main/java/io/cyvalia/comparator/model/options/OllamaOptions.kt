package io.cyvalia.comparator.model.options

import io.ktor.http.Url

/**
 * @param baseUrlString The base URL (ex: `http://localhost:11434/api`)
 */
data class OllamaOptions(
	private val baseUrlString: String,
	val apiKey: String?,
	val model: String,
) {
	val baseUrl = Url(baseUrlString)
}
