/*
 * Click handler shared by both BuyConfirmDialog buttons: either button removes the dialog, and the
 * buy button also places order 0 through Launcher.
 */
package com.game.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.mb.popstar.Launcher;

class BuyConfirmListener extends ClickListener
{

	    final BuyConfirmDialog dialog;

	    BuyConfirmListener(BuyConfirmDialog buyconfirmdialog)
	    {
	        dialog = buyconfirmdialog;
	    }

	    @Override
	    public void clicked(InputEvent event, float x, float y)
	    {
	        // The clicked actor is compared with the dialog's button fields by identity; any other
	        // actor is ignored.
	        Actor actor = event.getListenerActor();
	        if(actor == dialog.closeButton)
	            dialog.remove();
	        else
	        if(actor == dialog.buyButton)
	        {
	            dialog.remove();
	            Launcher.getInstance().orderItem(0);
	        }
	    }
}
