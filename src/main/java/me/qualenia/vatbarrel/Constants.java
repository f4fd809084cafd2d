/*
 * Holds the mod id, the display name and one shared logger named after that display name.
 */
package me.qualenia.vatbarrel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {

    public static final String MOD_ID = "vatbarrel";
    public static final String MOD_NAME = "Vatbarrel";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);


}
