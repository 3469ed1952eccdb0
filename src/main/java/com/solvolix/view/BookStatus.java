/*
 * Page-turn outcomes: no page either way, a chapter load failure, or success.
 */
package com.solvolix.view;

public enum BookStatus {
	NO_PRE_PAGE, NO_NEXT_PAGE, PRE_CHAPTER_LOAD_FAILURE, NEXT_CHAPTER_LOAD_FAILURE, LOAD_SUCCESS;
}
