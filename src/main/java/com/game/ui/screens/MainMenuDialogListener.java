/*
 * Click handler for MainMenuDialog: the close, centre and right buttons just remove the dialog,
 * while the quit button ends the game, removes the dialog and then calls GameFlow.handleBack.
 */
package com.game.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.mb.popstar.PopstarGame;

class MainMenuDialogListener extends ClickListener
{

	    final MainMenuDialog menu;

	    MainMenuDialogListener(MainMenuDialog mainmenudialog)
	    {
	        menu = mainmenudialog;
	    }

	    @Override
	    public void clicked(InputEvent event, float x, float y)
	    {
	        Actor actor = event.getListenerActor();
	        if(actor == menu.closeButton)
	            menu.remove();
	        else
	        if(actor == menu.centerButton)
	            menu.remove();
	        else
	        if(actor == menu.rightButton)
	            menu.remove();
	        else
	        if(actor == menu.quitButton)
	        {
	            // endGame runs before remove, so the dialog's setParent(null) resumes music and
	            // clears the pause only after the game has ended; handleBack comes last.
	            PopstarGame.screens.endGame();
	            menu.remove();
	            GameFlow.handleBack();
	        }
	    }
}
