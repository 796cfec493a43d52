package unnamed;

/**
 * One round over the words of a shared CipherState.
 */
interface RoundFunction {
    void processBlock(byte[] input, byte[] output);
}
