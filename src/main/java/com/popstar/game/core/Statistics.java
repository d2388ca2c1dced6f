package com.popstar.game.core;

import com.game.ui.screens.MainMenu;
import com.game.ui.screens.MenuScreen;

/**
 * Entry to the main menu. present is the live menu, whose present hint is taken off once bought.
 */
public class Statistics
{
    public static MainMenu present;
    
    public static void init() {
        MenuScreen.open();
    }
    
    public static void destroy() {
        MenuScreen.reset();
        Statistics.present = null;
    }
}
