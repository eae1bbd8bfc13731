// Stand-in for Forestry's ErrorLogic (outside code, not served): the set of errors a machine has now, and its sync.
package forestry.core.errors;

import forestry.api.core.ForestryError;
import forestry.api.core.IErrorLogic;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.network.FriendlyByteBuf;

public class ErrorLogic implements IErrorLogic {
    private final Set<ForestryError> errors = EnumSet.noneOf(ForestryError.class);

    @Override
    public boolean setCondition(boolean condition, ForestryError error) {
        if (condition) {
            errors.add(error);
        } else {
            errors.remove(error);
        }
        return condition;
    }

    @Override
    public boolean contains(ForestryError error) {
        return errors.contains(error);
    }

    @Override
    public Set<ForestryError> getErrorStates() {
        return Set.copyOf(errors);
    }

    public void writeData(FriendlyByteBuf data) {
        data.m_130130_(errors.size());
        errors.forEach(error -> data.m_130130_(error.ordinal()));
    }

    public void readData(FriendlyByteBuf data) {
        errors.clear();
        for (int i = data.m_130242_(); i > 0; i--) {
            errors.add(ForestryError.values()[data.m_130242_()]);
        }
    }
}
