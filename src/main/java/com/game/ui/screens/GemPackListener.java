/*
 * Click handler for GemPackDialog that dispatches on the clicked button's name: close removes the
 * dialog, and item_0 to item_4 place orders 1 to 5 through Launcher while the dialog stays open.
 */
package com.game.ui.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.mb.popstar.Launcher;

class GemPackListener extends ClickListener
{

	    final GemPackDialog dialog;


	    GemPackListener(GemPackDialog gemPackDialog)
	    {
	        dialog = gemPackDialog;
	    }

	    @Override
	    public void clicked(InputEvent event, float x, float y)
	    {
	    // This is the button the listener was added to, so each such button must have a name, or
	    // equals would be called on null.
	    String name = event.getListenerActor().getName();
	        if(name.equals("close"))
	            dialog.remove();
	        else
	        if(name.equals("item_0"))
	            Launcher.getInstance().orderItem(1);
	        else
	        if(name.equals("item_1"))
	            Launcher.getInstance().orderItem(2);
	        else
	        if(name.equals("item_2"))
	            Launcher.getInstance().orderItem(3);
	        else
	        if(name.equals("item_3"))
	            Launcher.getInstance().orderItem(4);
	        else
	        if(name.equals("item_4"))
	            Launcher.getInstance().orderItem(5);
	    }
}
