// Stand-in for Forestry's IErrorLogic (outside code, not served).
package forestry.api.core;

import java.util.Set;

public interface IErrorLogic {
    /** Sets the error when the condition holds and clears it otherwise; returns the condition. */
    boolean setCondition(boolean condition, ForestryError error);

    boolean contains(ForestryError error);

    Set<ForestryError> getErrorStates();
}
