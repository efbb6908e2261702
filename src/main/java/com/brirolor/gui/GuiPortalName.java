/*
 * Asks the player for a portal gate name through a 24-character text field and one OK button. The
 * button is enabled only while the trimmed text is non-empty. A click and the Enter key both go
 * through the same button handler. That handler refuses display and repaircost, the keys
 * GuiPortalBook hides, otherwise sends a PacketPortalName, and closes the screen either way. Key
 * repeat is turned on during setup and off when the screen closes.
 */
package com.brirolor.gui;

import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.PacketPortalName;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

@SideOnly(Side.CLIENT)
public class GuiPortalName extends GuiScreen
{
    private GuiTextField portalName;
    private EntityPlayer player;
    private GuiButton enterButton;

    public GuiPortalName(EntityPlayer entityPlayer)
    {
        this.player = entityPlayer;
        // The setup method replaces this field with a fresh empty one positioned from the screen
        // width.
        this.portalName = new GuiTextField(1, field_146289_q, this.field_146294_l / 2 - 100, 60, 200, 20);
        this.portalName.func_146203_f(24);
        this.portalName.func_146195_b(true);
        this.portalName.func_146180_a("");
    }

    @Override
    public void func_73866_w_()
    {
        Keyboard.enableRepeatEvents(true);
        this.field_146292_n.clear();

        // The button is 100 wide and centred, with its top at mid height. The field is 200 wide,
        // also centred at y = 60, so on a 400-wide screen the field starts at x = 100 and the
        // button at x = 150.
        int buttonX = this.field_146294_l / 2 - 50;
        int buttonY = this.field_146295_m / 2;

        this.field_146292_n.add(this.enterButton = new GuiButton(0, buttonX, buttonY, 100, 20, "OK (Enter)"));

        this.portalName = new GuiTextField(1, this.field_146289_q, this.field_146294_l / 2 - 100, 60, 200, 20);
        this.portalName.func_146203_f(24);
        this.portalName.func_146195_b(true);
        this.portalName.func_146180_a("");

        // The button starts disabled, because the field was just emptied.
        this.enterButton.field_146124_l = portalName.func_146179_b().trim().length() > 0;
    }

    @Override
    public void func_73876_c()
    {
        this.portalName.func_146178_a();
    }

    @Override
    public void func_146281_b()
    {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    protected void func_146284_a(GuiButton guiButton)
    {
        // This check stops a click on the disabled button from sending, and Enter already checks
        // the same flag before calling here.
        if (guiButton.field_146124_l)
        {
            // Reserved names are compared trimmed and lower-cased, but the packet carries the text
            // as typed, spaces included.
            if (
                !this.portalName.func_146179_b().trim().toLowerCase().equals("display")
                && !this.portalName.func_146179_b().trim().toLowerCase().equals("repaircost")
            )
            {
                PacketPortalName packet = new PacketPortalName(this.portalName.func_146179_b());

                PacketDispatcher.sendToServer(packet);
            }
            else
            {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Insert a valid Portal name."));
            }

            // The screen closes in both branches, so after a rejected name it has to be opened
            // again.
            field_146297_k.func_147108_a(null);
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode)
    {
        // The field takes the key first, so the enabled flag and the Enter check below both see
        // the text including this keystroke.
        this.portalName.func_146201_a(typedChar, keyCode);
        this.enterButton.field_146124_l = portalName.func_146179_b().trim().length() > 0;

        if ((keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) && this.enterButton.field_146124_l)
        {
            this.func_146284_a(this.enterButton);
        }

        // Escape closes the screen without sending anything.
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            field_146297_k.func_147108_a(null);
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
    {
        try
        {
            // An IOException from the super call is only printed, so the text field still receives
            // the click below.
            super.func_73864_a(mouseX, mouseY, mouseButton);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        this.portalName.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        try
        {
            func_146276_q_();
            func_73732_a(field_146289_q, "Portal Gate's Name", field_146294_l / 2, 20, 0xFFFFFF);

            // The field is drawn after the title and before the super call draws the button.
            this.portalName.func_146194_f();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
