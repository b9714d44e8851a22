package home

/** Handles the home page's actions for the viewers. */
class HomeActionHandler
