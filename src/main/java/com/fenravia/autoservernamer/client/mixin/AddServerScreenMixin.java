/*
 * Fills the name field from the address as the user edits it, by hooking the end of method_25426
 * on the mixed-in screen. Each address change is copied into field_2469.field_3761, turned into a
 * name by ServerNameGenerator, then followed by the invoked method_36223. A name the user typed by
 * hand is never overwritten.
 */
package com.fenravia.autoservernamer.client.mixin;

import com.fenravia.autoservernamer.client.util.ServerNameGenerator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_422;
import net.minecraft.class_437;
import net.minecraft.class_642;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_422.class)
public abstract class AddServerScreenMixin extends class_437 {
  @Shadow
  private class_342 field_2474;

  @Shadow
  private class_342 field_2471;

  @Shadow
  @Final
  private class_642 field_2469;

  /**
   * The last name this mixin wrote; a field still equal to it counts as generated and may be
   * replaced.
   */
  private String autoServerNamer$lastGeneratedServerName = "";

  protected AddServerScreenMixin(class_2561 title) {
    super(title);
  }

  @Inject(method = "method_25426", at = @At("TAIL"))
  private void autoServerNamer$watchAddressField(CallbackInfo ci) {
    field_2474.method_1863(address -> {
      field_2469.field_3761 = address;
      fillServerNameUnlessTypedByHand(address);
      autoServerNamer$updateAddButton();
    });
    // Runs once at setup so an address already present gets a name before any edit.
    fillServerNameUnlessTypedByHand(field_2474.method_1882());
  }

  @Invoker("method_36223")
  protected abstract void autoServerNamer$updateAddButton();

  private void fillServerNameUnlessTypedByHand(String address) {
    String currentName = field_2471.method_1882();
    // Example: after 'Night Light' is generated and the user changes it to 'Home', later address
    // edits leave 'Home' in place.
    if (!currentName.isBlank() && !currentName.equals(autoServerNamer$lastGeneratedServerName)) {
      return;
    }

    String generatedName = ServerNameGenerator.generate(address);
    // An empty result, as for a numeric address, leaves both the field and the remembered name
    // unchanged.
    if (!generatedName.isEmpty()) {
      autoServerNamer$lastGeneratedServerName = generatedName;
      field_2471.method_1852(generatedName);
    }
  }
}
