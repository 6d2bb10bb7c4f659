/*
 * Suspends to fetch a version string; the nullable type lets it report none.
 */
package io.cyvalia.comparator.port.out

interface VersionPort {
    suspend fun getVersion(): String?
}
