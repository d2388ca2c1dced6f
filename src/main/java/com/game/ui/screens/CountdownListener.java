/*
 * Click handler for CountdownDialog: the close button dismisses the dialog and calls
 * GameFlow.handleBack, while the continue button tries to pay and go on.
 */
package com.game.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CountdownListener extends ClickListener
{

	    final CountdownDialog dialog;

	    CountdownListener(CountdownDialog countdowndialog)
	    {
	        dialog = countdowndialog;
	    }

	    @Override
	    public void clicked(InputEvent event, float x, float y)
	    {
	        Actor actor = event.getListenerActor();
	        if(actor == dialog.closeButton)
	        {
	            dialog.remove();
	            GameFlow.handleBack();
	        } else
	        if(actor == dialog.continueButton)
	        {
	            // The countdown is stopped first so act cannot also charge when time runs out in a
	            // later frame; if spendCoins(5) fails, the dialog stays open with the timer frozen
	            // at 0.
	            dialog.secondsLeft = 0;
	            if(GameScreen.infoPanel.spendCoins(5))
	            {
	                GameScreen.levelPanel.previousLevel();
	                dialog.remove();
	            }
	        }
	    }
}
