package app.constraint

import action.ActionType
import app.markdown.block.ConstraintSet
import entry.ConstraintEntry
import listener.ActionListener

/** Базовый обработчик с набором ограничений. */
internal abstract class ConstraintHandler(
    protected val constraints: ConstraintSet,
    protected val listener: ActionListener
) {
    /**
     * Текущее состояние.
     */
    protected lateinit var current: ConstraintState

    /**
     * Состояние обработчика.
     */
    protected var status = READY

    /**
     * Применить действие [action].
     *
     * @param action действие.
     *
     * @return `false` для действия 4, иначе `true`.
     */
    fun applyAction(action: Int): Boolean {
        // Действие 3 обрабатывается так же, как действие 1
        var actualAction = action
        // Action 3 is remapped to 1 here, so it notifies the listener exactly like 1.
        if (actualAction == 3) {
            actualAction = 1
        }

        // The action type is fetched for every action, even those that never reach the listener.
        val actionType = getActionType()

        // Only actions 1 and 3 notify the listener; 2, 4 and any other value pass silently.
        if (actualAction == 1) {
            listener.onAction(actionType)
        } else if (actualAction != 2 && actualAction == 3) {
            throw UnsupportedOperationException(/* message = */ "Should not be invoked")
        }

        // Only action 4 yields false; 3 counts as 1, and unknown values yield true.
        return actualAction != 4
    }

    /**
     * Проверить готовность обработчика.
     */
    protected abstract fun isReady(): Boolean

    /**
     * Проверить допустимость [entry] для этого обработчика.
     *
     * @return результат проверки.
     */
    protected abstract fun accepts(entry: ConstraintEntry): Boolean

    /**
     * Получить индекс для [entry].
     *
     * @param entry проверяемый элемент.
     *
     * @return индекс.
     */
    protected abstract fun findIndex(entry: ConstraintEntry): Int

    /**
     * Очередное состояние обработки.
     *
     * @param entry элемент.
     * @param constraints набор ограничений.
     *
     * @return новое состояние.
     */
    protected abstract fun createState(
        entry: ConstraintEntry,
        constraints: ConstraintSet,
    ): ConstraintState

    /**
     * Тип действия обработчика.
     *
     * @return тип действия
     */
    protected abstract fun getActionType(): ActionType

    companion object {
        /**
         * Начальное значение состояния.
         */
        private const val READY = -2
    }
}
