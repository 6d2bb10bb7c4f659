// Stand-in for Paper's API (not Paper): only the members that Comparator calls.
package org.bukkit.block

import org.bukkit.Material
import org.bukkit.World

class Block(val world: World, val x: Int, val y: Int, val z: Int, val type: Material)
