package unnamed;

/**
 * Callback for an operation that ends either in failure with a reason or in completion.
 */
public interface CompletionListener {
	void onFailure(String reason);

	void onComplete();
}
