/*
 * Registers the mod with Forge under the shared mod id; the class itself has no behaviour.
 */
package me.qualenia.vatbarrel.forge;

import me.qualenia.vatbarrel.Constants;

import net.minecraftforge.fml.common.Mod;

@Mod(Constants.MOD_ID)
public final class VatbarrelForge {

}
