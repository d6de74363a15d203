package raldadex.nightowl;

/**
 * Named only as a field type by the modules.
 */
public class changelog {
}
