/*
 * Keeps one ServerInfoAD at the front of the in-memory server list while leaving it out of the
 * saved file.
 */
package me.qualenia.vatbarrel.mixin;

import java.util.ArrayList;
import java.util.List;

import me.qualenia.vatbarrel.ServerInfoAD;

import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerList;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerList.class)
public class ServerListMixin {
    @Shadow
    @Final
    private List<ServerData> f_105427_;


    /**
     * Runs after every load and inserts a fresh entry at index 0, which rereads the config each
     * time.
     */
    @Inject(method = "load", at = @At("RETURN"))
    private void injectLoadFileReturn(CallbackInfo ci) {

        f_105427_.add(0, new ServerInfoAD());
    }

    /**
     * Each read of f_105427_ inside save gets a filtered copy, so the ad entry is never written to
     * disk while the live list still holds it.
     */
    @Redirect(method = "save", at = @At(value = "FIELD", target = "Lnet/minecraft/client/multiplayer/ServerList;f_105427_:Ljava/util/List;"))
    private List<ServerData> redirectSaveFileServers(ServerList instance) {
        var shouldSaveList = new ArrayList<>(f_105427_);
        shouldSaveList.removeIf(serverInfo -> serverInfo instanceof ServerInfoAD);
        return shouldSaveList;
    }


}
