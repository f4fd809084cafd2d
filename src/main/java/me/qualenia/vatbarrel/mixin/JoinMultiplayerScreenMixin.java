/*
 * Changes the multiplayer screen so that a selected ServerInfoAD entry acts as a link rather than
 * a server. Three hooks run at the head of screen methods. One relabels and enables buttons when
 * the selection changes. The other two cancel connecting and open the entry's url instead,
 * covering both the selected-entry path and a direct join.
 */
package me.qualenia.vatbarrel.mixin;

import me.qualenia.vatbarrel.ServerInfoAD;

import net.minecraft.Util;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(JoinMultiplayerScreen.class)
public class JoinMultiplayerScreenMixin {

    @Shadow
    protected ServerSelectionList f_99673_;

    @Shadow
    private Button f_99678_;

    @Shadow
    private Button f_99679_;

    @Shadow
    private Button f_99680_;

    /**
     * For an ad entry the original method is cancelled so it cannot change the buttons again; only
     * f_99679_ is left enabled, under a new label.
     */
    @Inject(method = "onSelectedChange", at = @At("HEAD"), cancellable = true)
    private void injectUpdate(CallbackInfo ci) {
        var selectedTarget = this.f_99673_.m_93511_();
        if (selectedTarget instanceof ServerSelectionList.OnlineServerEntry serverEntry) {
            if (serverEntry.m_99898_() instanceof ServerInfoAD) {
                f_99679_.f_93623_ = true;
                f_99678_.f_93623_ = false;
                f_99680_.f_93623_ = false;

                f_99679_.m_93666_(Component.m_130674_("打开网址"));
                ci.cancel();
                return;
            }
        }

        // Reached for every other selection, this restores the label that the ad branch may have
        // changed, and then the original method runs as usual.
        f_99679_.m_93666_(Component.m_237115_("selectServer.select"));
    }

    @Inject(method = "joinSelectedServer", at = @At("HEAD"), cancellable = true)
    private void injectConnect(CallbackInfo ci) {
        var selectedTarget = this.f_99673_.m_93511_();
        if (selectedTarget instanceof ServerSelectionList.OnlineServerEntry serverEntry) {
            if (serverEntry.m_99898_() instanceof ServerInfoAD ad) {
                // A null url means the config failed to load; the join is still cancelled, so
                // nothing happens.
                if (ad.url != null)
                    Util.m_137581_().m_137646_(ad.url);
                ci.cancel();
            }
        }
    }

    /**
     * Catches calls that pass the entry directly instead of reading the current selection.
     */
    @Inject(method = "join", at = @At("HEAD"), cancellable = true)
    private void injectJoin(ServerData entry, CallbackInfo ci) {
        if (entry instanceof ServerInfoAD ad) {
            if (ad.url != null)
                Util.m_137581_().m_137646_(ad.url);
            ci.cancel();
        }
    }
}
