package tg;

/** kotlinx.coroutines.flow.FlowCollector under a short package. */
public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
