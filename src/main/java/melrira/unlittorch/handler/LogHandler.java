/*
 * Static shortcuts that pass messages at five levels to one java.util.logging logger named
 * UnlitTorch; its configured level decides whether fine and finest lines show.
 */
package melrira.unlittorch.handler;

import java.util.logging.Logger;

public class LogHandler {

    private static final Logger logger = Logger.getLogger("UnlitTorch");

    public static void info(String message) { logger.info(message); }

    public static void fine(String message) { logger.fine(message); }

    public static void finest(String message) { logger.finest(message); }

    public static void warning(String message) { logger.warning(message); }

    public static void severe(String message) { logger.severe(message); }

}
