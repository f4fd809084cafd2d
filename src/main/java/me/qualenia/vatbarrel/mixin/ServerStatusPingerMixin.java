/*
 * Stops status pings for ServerInfoAD entries by cancelling pingServer at its head, so no network
 * request goes out for them.
 */
package me.qualenia.vatbarrel.mixin;

import me.qualenia.vatbarrel.ServerInfoAD;

import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerStatusPinger;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerStatusPinger.class)
public class ServerStatusPingerMixin {
    @Inject(method = "pingServer", at = @At("HEAD"), cancellable = true)
    private void injectPingServer(ServerData pServerData, Runnable pServerListUpdater, Runnable pStateUpdater, CallbackInfo ci) {
        // Cancelling leaves the status fields set by the ServerInfoAD constructor untouched.
        if (pServerData instanceof ServerInfoAD) {
            ci.cancel();
        }
    }
}
