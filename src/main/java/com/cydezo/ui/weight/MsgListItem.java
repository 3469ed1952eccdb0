package com.cydezo.ui.weight;

import java.io.Serializable;

/**
 * A message handed to the member picker under the "message" extra.
 */
public class MsgListItem implements Serializable {
}
