/*
 * Lists the portals stored on the amulet in slot 0 of the player's extended inventory, one button
 * per sorted tag key. Clicking a button sends a PacketTelePortal carrying that key to the server
 * and closes the screen. The title row states the experience cost, chosen from the player's
 * on-portal status, the mod's two fuel settings and the player's capability flag.
 */
package com.brirolor.gui;

import com.brirolor.main.ExtendedPlayer;
import com.brirolor.main.BriroLorMod;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.PacketTelePortal;

import java.util.Arrays;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class GuiPortalBook extends GuiScreen
{
    private final EntityPlayer entityPlayer;

    public GuiPortalBook(EntityPlayer entityPlayer)
    {
        this.entityPlayer = entityPlayer;
    }

    @Override
    public void func_73866_w_()
    {
        // Buttons are rebuilt from scratch each time setup runs, so repeated setup never leaves
        // stale or duplicated portal buttons.
        super.field_146292_n.clear();

        ExtendedPlayer props = ExtendedPlayer.get(entityPlayer);

        // Slot 0 must hold a stack, because it is dereferenced directly. A stack with no tag gets
        // an empty one so the key list below can be read.
        if (!props.inventory.func_70301_a(0).func_77942_o())
        {
            props.inventory.func_70301_a(0).func_77982_d(new NBTTagCompound());
        }

        Object[] myPortals = props.inventory.func_70301_a(0).func_77978_p().func_150296_c().toArray();

        // An amulet with no keys at all closes the screen after a chat notice. One holding only
        // reserved keys passes this check and opens with no buttons.
        if (myPortals.length <= 0)
        {
            entityPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "No Portal available."));
            field_146297_k.func_147108_a(null);

            return;
        }

        int iCount = 0;

        // Keys sort by natural String order, so uppercase names come before lowercase ones.
        Arrays.sort(myPortals);

        for (int i = 0; i < myPortals.length; i++)
        {
            String name = new String(myPortals[i].toString()).trim();

            try
            {
                // The keys display and repaircost, in any letter case, are skipped, and
                // GuiPortalName refuses the same two names.
                if (
                    !name.toLowerCase().equals("display")
                    && !name.toLowerCase().equals("repaircost")
                )
                {
                    // Buttons fill three 128-wide columns with 8-pixel gaps, 404 pixels in all,
                    // centred on the screen. On a 480-wide screen, button 4 sits at x = 38 + 1*136
                    // = 174 and y = 16 + 24*1 = 40.
                    super.field_146292_n.add(
                        new GuiButton(
                            iCount,
                            ((super.field_146294_l - 404) / 2) + (iCount % 3) * 136,
                            16 + 24 * (iCount / 3),
                            128, 16, name
                        )
                    );

                    iCount++;
                }
            }
            catch (Exception e) {}
        }
    }

    @Override
    public void func_146281_b()
    {
    }

    @Override
    protected void func_146284_a(GuiButton guiButton)
    {
        // The button text is the tag key, so the portal name itself, not the button id, goes to
        // the server.
        PacketTelePortal packet = new PacketTelePortal(guiButton.field_146126_j);

        PacketDispatcher.sendToServer(packet);

        super.field_146297_k.func_147108_a(null);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        try
        {
            ExtendedPlayer props = ExtendedPlayer.get(entityPlayer);

            func_146276_q_();

            String txtTitle = "Portal Gates List";
            int color = 0xFFA500;

            // Cost is 0 when the player is on a portal, fuel use is off, or the player is in
            // creative mode.
            if (
                props.getOnPortalStatus() == 1
                || !BriroLorMod.consumeFuel.getBoolean()
                || entityPlayer.field_71075_bZ.field_75098_d
            )
            {
                txtTitle += " (Xp cost: 0)";
                color = 0x00FF00;
            }

            // For a status of 0 or 1, exactly one of the two branches runs. A status of any other
            // value, with fuel on and the flag unset, matches neither, and the title keeps its
            // base text and orange colour.
            if (
                props.getOnPortalStatus() == 0
                && BriroLorMod.consumeFuel.getBoolean()
                && !entityPlayer.field_71075_bZ.field_75098_d
            )
            {
                // consumeByDist picks between flat costs, 10 within a dimension and 20 across, and
                // a distance-based cost shown in pinkish red.
                if (!BriroLorMod.consumeByDist.getBoolean())
                {
                    txtTitle += " (Xp cost: 10, cross dimension: 20)";
                    color = 0xFFA500;
                }
                else
                {
                    txtTitle += " (Xp cost: by distance)";
                    color = 0xFF7C7C;
                }
            }

            // The title is centred at y = 6, above the first button row at y = 16.
            func_73732_a(super.field_146289_q, txtTitle, super.field_146294_l / 2, 6, color);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // The super call draws the buttons over the background and title, and it sits outside the
        // try, so buttons still draw if the title fails.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_73868_f()
    {
        return false;
    }
}
