// Stand-in for Paper's API (not Paper): only the members that Comparator calls.
package io.papermc.paper.plugin.configuration

class PluginMeta(val name: String, val version: String)
