/*
 * Runs one fixed network of bitwise AND, AND-NOT, OR and XOR assignments over the numbered word
 * fields of a shared CipherState, changing that object in place. The constructor keeps a reference
 * to the state, and processBlock then rewrites its fields strictly top to bottom. Many words serve
 * first as inputs, are then reused as scratch registers, and some end up XORed back into
 * longer-lived words. Because the same instance is read and written, each call's result depends on
 * every earlier call made against that instance.
 */
package unnamed;

/**
 * Holds nothing but the state reference, so two BitsliceRound objects built on one CipherState act
 * on exactly the same words, and a call through either one changes what the other sees.
 */
final class BitsliceRound implements RoundFunction
{

	/**
	 * Assigned only by the constructor. It stores a reference, not a copy, so every change processBlock
	 * makes is visible to any other code holding the same CipherState.
	 */
	private CipherState state;
	
	/**
	 * Constructs a new bitslice round function.
	 * 
	 * @param state
	 *            The cipher's current state
	 */
	BitsliceRound(CipherState state)
	{
		// There is no null check. A null state is only noticed when processBlock first reads a field,
		// and that read throws NullPointerException.
		this.state = state;
	}

	@Override
	public final void processBlock(byte[] input, byte[] output)
	{
		// Fixed boolean network over the bitsliced state words; the byte arrays are not used.
		state.word83 = state.word81 ^ state.word83;
		state.word83 = state.word164 & ~state.word83;
		state.word83 = state.word140 ^ state.word83;
		state.word31 = state.word83 ^ state.word31;
		// From here word83, word140 and word81 are reused as scratch, because their old values
		// have been consumed. Moving these lines above the word31 update would feed the old word31
		// into every product below.
		state.word83 = state.word15 | state.word31;
		state.word140 = state.word63 | state.word31;
		state.word81 = state.word31 & state.word63;
		state.word18 = state.word39 & state.word81;
		state.word155 = state.word63 ^ state.word31;
		// The a & ~b form keeps the bits of word39 where word155 is 0. For example, word39=1011
		// and word155=0110 give 1001. The same shape recurs throughout the method.
		state.word153 = state.word39 & ~state.word155;
		state.word153 = state.word140 ^ state.word153;
		state.word48 = state.word39 & state.word155;
		state.word48 = state.word155 ^ state.word48;
		state.word160 = state.word39 & ~state.word155;
		state.word95 = state.word155 ^ state.word39;
		state.word58 = state.word39 & ~state.word31;
		state.word178 = state.word39 & state.word31;
		state.word178 = state.word140 ^ state.word178;
		// word140 is overwritten only after the word153 and word178 expressions have read the
		// value from word63 | word31. Moving this assignment higher would silently change both.
		state.word140 = state.word39 & state.word31;
		state.word140 = state.word81 ^ state.word140;
		// word81 is recycled a second time to hold word31 & word15. It is read again only after
		// word7 is rebuilt, where it is masked by the new word7.
		state.word81 = state.word31 & state.word15;
		state.word179 = state.word63 & ~state.word31;
		state.word180 = state.word39 & ~state.word179;
		state.word181 = state.word179 | state.word31;
		state.word182 = state.word39 & state.word181;
		state.word182 = state.word179 ^ state.word182;
		// word147 and word85 accumulate rather than being replaced: XOR keeps their previous bits
		// where the new term is 0 and flips them where it is 1.
		state.word147 = state.word181 ^ state.word147;
		state.word181 = state.word39 & state.word181;
		state.word181 = state.word155 ^ state.word181;
		state.word179 = state.word39 & ~state.word179;
		state.word155 = state.word39 & state.word31;
		state.word155 = state.word63 ^ state.word155;
		state.word183 = state.word39 & ~state.word31;
		state.word184 = state.word31 & ~state.word63;
		// word185 = word31 & ~(word31 & ~word63), which reduces to word31 & word63. For example,
		// word31=1100 and word63=1010 give word184=0100 and word185=1000.
		state.word185 = state.word31 & ~state.word184;
		state.word180 = state.word185 ^ state.word180;
		state.word85 = state.word185 ^ state.word85;
		state.word185 = state.word39 & ~state.word184;
		state.word185 = state.word184 ^ state.word185;
		state.word183 = state.word184 ^ state.word183;
		state.word186 = state.word39 & ~state.word184;
		state.word186 = state.word31 ^ state.word186;
		state.word187 = state.word184 ^ state.word39;
		// This group starts from word145 XORed with word24, using word24 as it stands before its
		// later rebuild. It feeds two chains, one through word188 into word107 and then word37,
		// the other through word120 into word89.
		state.word145 = state.word24 ^ state.word145;
		state.word188 = state.word145 & state.word149;
		state.word188 = state.word62 ^ state.word188;
		state.word188 = state.word40 & ~state.word188;
		state.word188 = state.word170 ^ state.word188;
		state.word107 = state.word188 ^ state.word107;
		state.word37 = state.word107 ^ state.word37;
		state.word120 = state.word145 ^ state.word120;
		state.word120 = state.word40 & ~state.word120;
		state.word120 = state.word77 ^ state.word120;
		// Clears bits where word32 is set, using word32 before the assignment that XORs word183
		// into it.
		state.word120 = state.word120 & ~state.word32;
		state.word25 = state.word145 ^ state.word25;
		state.word103 = state.word25 ^ state.word103;
		state.word120 = state.word103 ^ state.word120;
		state.word89 = state.word120 ^ state.word89;
		// word0 loses every bit that is set in word129 (0111 & ~0101 = 0010). This masked value
		// feeds word169, word19 and word71 before word0 is reused as scratch in the word44 block.
		state.word0 = state.word0 & ~state.word129;
		state.word169 = state.word0 ^ state.word169;
		state.word109 = state.word169 ^ state.word109;
		state.word109 = state.word75 & ~state.word109;
		state.word109 = state.word16 ^ state.word109;
		// word42 is assigned here and again much later from word74. Every read of word42 in
		// between, including all the masks that follow, uses this value.
		state.word42 = state.word109 ^ state.word42;
		// word109 is recycled right after its old value fed word42. It now holds word152 ^ word42,
		// which is read again when word166 is built.
		state.word109 = state.word152 ^ state.word42;
		// Many of the following lines share one shape: a word masked by word42, mixed by XOR with
		// another word, gated by word26, and finally ORed with word124. ORing with word124 forces
		// to 1 every bit set in it; for example, 0100 | 0011 gives 0111.
		state.word80 = state.word42 & ~state.word80;
		state.word141 = state.word42 & state.word141;
		state.word141 = state.word151 ^ state.word141;
		state.word141 = state.word26 & ~state.word141;
		state.word151 = state.word42 & ~state.word34;
		state.word151 = state.word13 ^ state.word151;
		state.word151 = state.word26 & state.word151;
		state.word13 = state.word42 & state.word50;
		state.word13 = state.word59 ^ state.word13;
		state.word144 = state.word42 & state.word144;
		state.word144 = state.word26 & state.word144;
		state.word144 = state.word80 ^ state.word144;
		state.word144 = state.word124 | state.word144;
		state.word78 = state.word42 & state.word78;
		state.word78 = state.word138 ^ state.word78;
		state.word27 = state.word42 & state.word27;
		state.word27 = state.word26 & ~state.word27;
		state.word165 = state.word42 & ~state.word165;
		state.word165 = state.word152 ^ state.word165;
		state.word165 = state.word26 & ~state.word165;
		state.word165 = state.word78 ^ state.word165;
		state.word165 = state.word124 | state.word165;
		state.word52 = state.word42 & ~state.word52;
		state.word52 = state.word137 ^ state.word52;
		state.word141 = state.word52 ^ state.word141;
		state.word165 = state.word141 ^ state.word165;
		// word7 absorbs the combined word141 and word165 terms by XOR. From the next line on,
		// word81, word165, word141, word52, word137 and word78 are rebuilt from the new word7 and
		// word37.
		state.word7 = state.word165 ^ state.word7;
		state.word81 = state.word7 & ~state.word81;
		// These are the two-input products of word7 and word37, kept so that later lines can reuse
		// them. Since word52 = (word37 | word7) & ~word37, it ends up equal to word7 & ~word37,
		// the same bits as word165.
		state.word165 = state.word7 & ~state.word37;
		state.word141 = state.word37 | state.word7;
		state.word52 = state.word141 & ~state.word37;
		state.word137 = state.word7 & state.word37;
		state.word78 = state.word37 & ~state.word7;
		state.word79 = state.word42 & state.word79;
		state.word79 = state.word106 ^ state.word79;
		state.word151 = state.word79 ^ state.word151;
		state.word151 = state.word124 | state.word151;
		state.word110 = state.word42 & ~state.word110;
		state.word110 = state.word116 ^ state.word110;
		state.word110 = state.word26 & state.word110;
		state.word110 = state.word13 ^ state.word110;
		state.word151 = state.word110 ^ state.word151;
		// word47 accumulates the word151 chain. Right after that, word85 is reduced to the bits of
		// the new word47 where the old word85 was 0, and it only gets its final XOR once word55 is
		// known.
		state.word47 = state.word151 ^ state.word47;
		state.word85 = state.word47 & ~state.word85;
		state.word166 = state.word42 & state.word166;
		state.word166 = state.word35 ^ state.word166;
		state.word166 = state.word26 & state.word166;
		state.word166 = state.word109 ^ state.word166;
		state.word142 = state.word42 & ~state.word142;
		state.word142 = state.word118 ^ state.word142;
		state.word73 = state.word42 & ~state.word73;
		state.word73 = state.word69 ^ state.word73;
		state.word73 = state.word26 & ~state.word73;
		state.word73 = state.word142 ^ state.word73;
		state.word73 = state.word73 & ~state.word124;
		state.word73 = state.word166 ^ state.word73;
		// word161 accumulates the word73 chain. word73 is then reused to hold word161 | word134
		// until the word117 block overwrites it again.
		state.word161 = state.word73 ^ state.word161;
		state.word73 = state.word161 | state.word134;
		// word3 is masked with its own previous value as the other operand, so its incoming
		// content matters even though the name is reused as scratch below.
		state.word3 = state.word3 & ~state.word42;
		state.word3 = state.word138 ^ state.word3;
		state.word27 = state.word3 ^ state.word27;
		state.word144 = state.word27 ^ state.word144;
		state.word21 = state.word144 ^ state.word21;
		// word19 is narrowed by the masked word0 and by word117 (the value before word117 is
		// rebuilt). The chain then runs through word128 into word38, which gates most of the next
		// block.
		state.word19 = state.word19 & ~state.word0;
		state.word19 = state.word117 & ~state.word19;
		state.word19 = state.word131 ^ state.word19;
		state.word128 = state.word19 ^ state.word128;
		state.word38 = state.word128 ^ state.word38;
		// Up to the assignment of word29, most terms are masked by word38 and then gated by
		// word54, word76, word132, word56 or word46. AND-NOT with word54 keeps the bits where
		// word54 is 0, while OR with word76 sets the bits where word76 is 1.
		state.word128 = state.word38 & ~state.word66;
		state.word128 = state.word43 ^ state.word128;
		// word19 and word128 split the same value x by word54: word19 = x & ~word54 and word128 =
		// word54 | x, so word19 | word54 equals word128. For example, x=1010 and word54=0110 give
		// word19=1000 and word128=1110.
		state.word19 = state.word128 & ~state.word54;
		state.word128 = state.word54 | state.word128;
		state.word131 = state.word157 ^ state.word38;
		state.word144 = state.word131 & ~state.word54;
		state.word111 = state.word131 ^ state.word111;
		state.word27 = state.word125 ^ state.word38;
		state.word27 = state.word27 & ~state.word54;
		state.word3 = state.word38 & state.word164;
		state.word3 = state.word43 ^ state.word3;
		// word88 is ORed with word38 before anything else reads it, so its incoming value still
		// matters. word90, word150 and word57 follow the same pattern further down.
		state.word88 = state.word88 | state.word38;
		state.word88 = state.word17 ^ state.word88;
		state.word143 = state.word38 | state.word143;
		state.word143 = state.word104 ^ state.word143;
		state.word143 = state.word132 | state.word143;
		state.word104 = state.word57 ^ state.word38;
		state.word100 = state.word104 ^ state.word100;
		state.word104 = state.word38 & ~state.word164;
		state.word104 = state.word157 ^ state.word104;
		state.word90 = state.word90 | state.word38;
		state.word90 = state.word96 ^ state.word90;
		state.word17 = state.word68 | state.word38;
		state.word17 = state.word132 | state.word17;
		state.word138 = state.word38 & state.word43;
		state.word166 = state.word138 & ~state.word54;
		state.word142 = state.word38 & state.word30;
		state.word142 = state.word30 ^ state.word142;
		state.word144 = state.word142 ^ state.word144;
		state.word142 = state.word38 & ~state.word91;
		state.word142 = state.word43 ^ state.word142;
		state.word19 = state.word142 ^ state.word19;
		state.word19 = state.word76 | state.word19;
		state.word146 = state.word38 & state.word146;
		state.word146 = state.word126 ^ state.word146;
		state.word142 = state.word133 & ~state.word38;
		state.word142 = state.word92 ^ state.word142;
		state.word142 = state.word142 & ~state.word132;
		state.word142 = state.word113 ^ state.word142;
		state.word142 = state.word56 & ~state.word142;
		state.word142 = state.word100 ^ state.word142;
		// word112 accumulates here. Its new value gates the word117 and word115 blocks, through
		// masks such as word112 & ~x and x & ~word112.
		state.word112 = state.word142 ^ state.word112;
		state.word142 = state.word38 & state.word30;
		state.word142 = state.word142 & ~state.word54;
		state.word100 = state.word38 & ~state.word30;
		state.word100 = state.word43 ^ state.word100;
		state.word100 = state.word100 & ~state.word54;
		state.word100 = state.word104 ^ state.word100;
		state.word100 = state.word100 & ~state.word76;
		state.word100 = state.word3 ^ state.word100;
		// word46 gates these terms by OR in some places and by AND-NOT in others. It is read but
		// never assigned in this method.
		state.word100 = state.word46 | state.word100;
		state.word3 = state.word38 & state.word126;
		state.word17 = state.word3 ^ state.word17;
		state.word17 = state.word56 & state.word17;
		state.word3 = state.word38 & ~state.word164;
		state.word3 = state.word139 ^ state.word3;
		state.word104 = state.word54 | state.word3;
		state.word142 = state.word3 ^ state.word142;
		state.word150 = state.word150 | state.word38;
		state.word150 = state.word87 ^ state.word150;
		state.word150 = state.word150 & ~state.word132;
		state.word150 = state.word88 ^ state.word150;
		state.word88 = state.word38 & state.word164;
		state.word88 = state.word139 ^ state.word88;
		state.word27 = state.word88 ^ state.word27;
		state.word27 = state.word76 | state.word27;
		state.word27 = state.word144 ^ state.word27;
		state.word27 = state.word27 | state.word46;
		state.word144 = state.word38 & state.word157;
		state.word144 = state.word139 ^ state.word144;
		state.word65 = state.word38 & state.word65;
		state.word65 = state.word70 ^ state.word65;
		state.word143 = state.word65 ^ state.word143;
		state.word65 = state.word38 & ~state.word139;
		state.word65 = state.word157 ^ state.word65;
		state.word148 = state.word65 ^ state.word148;
		state.word166 = state.word65 ^ state.word166;
		state.word166 = state.word166 & ~state.word76;
		state.word57 = state.word57 | state.word38;
		state.word57 = state.word70 ^ state.word57;
		state.word57 = state.word132 | state.word57;
		state.word57 = state.word90 ^ state.word57;
		state.word57 = state.word56 & state.word57;
		state.word57 = state.word143 ^ state.word57;
		// word51 accumulates the word57 chain. word57 is then reused to hold word38 & word30,
		// which is built from word30 before word30 is rebuilt.
		state.word51 = state.word57 ^ state.word51;
		state.word57 = state.word38 & state.word30;
		state.word57 = state.word91 ^ state.word57;
		state.word91 = state.word54 & ~state.word57;
		state.word91 = state.word65 ^ state.word91;
		state.word91 = state.word91 & ~state.word76;
		state.word91 = state.word142 ^ state.word91;
		state.word91 = state.word46 | state.word91;
		state.word57 = state.word54 | state.word57;
		state.word57 = state.word138 ^ state.word57;
		state.word57 = state.word76 | state.word57;
		state.word57 = state.word148 ^ state.word57;
		state.word57 = state.word57 & ~state.word46;
		state.word148 = state.word38 & ~state.word66;
		state.word148 = state.word54 | state.word148;
		state.word148 = state.word144 ^ state.word148;
		state.word19 = state.word148 ^ state.word19;
		state.word100 = state.word19 ^ state.word100;
		// word9 is updated and then combined with word134 into several masks. word148 and word138
		// are computed from the same expression, word134 & ~word9, so they hold equal values at
		// this point.
		state.word9 = state.word100 ^ state.word9;
		state.word100 = state.word9 ^ state.word134;
		state.word19 = state.word100 & ~state.word63;
		state.word148 = state.word134 & ~state.word9;
		state.word144 = state.word148 & state.word63;
		state.word138 = state.word134 & ~state.word9;
		state.word142 = state.word134 & state.word9;
		// word142 = word9 ^ (word134 & word9), which is word9 & ~word134. For example, word9=1100
		// and word134=1010 give 1000, then 1100^1000=0100.
		state.word142 = state.word9 ^ state.word142;
		state.word19 = state.word142 ^ state.word19;
		state.word19 = state.word89 & ~state.word19;
		state.word133 = state.word38 & ~state.word133;
		state.word133 = state.word126 ^ state.word133;
		state.word133 = state.word132 | state.word133;
		state.word133 = state.word146 ^ state.word133;
		state.word133 = state.word56 & ~state.word133;
		state.word133 = state.word150 ^ state.word133;
		// word55 accumulates the word133 chain. The lines after it combine word55 with the word31
		// products built at the top, gate them by word47 and word89, and feed word86, word187,
		// word10 and word124.
		state.word55 = state.word133 ^ state.word55;
		state.word140 = state.word140 & state.word55;
		state.word140 = state.word153 ^ state.word140;
		state.word140 = state.word47 & ~state.word140;
		state.word179 = state.word55 | state.word179;
		state.word179 = state.word153 ^ state.word179;
		state.word85 = state.word179 ^ state.word85;
		state.word58 = state.word58 & ~state.word55;
		state.word58 = state.word147 ^ state.word58;
		state.word58 = state.word47 & state.word58;
		state.word179 = state.word180 & state.word55;
		state.word179 = state.word160 ^ state.word179;
		state.word140 = state.word179 ^ state.word140;
		state.word140 = state.word89 & ~state.word140;
		state.word140 = state.word85 ^ state.word140;
		// word86 accumulates here. Its new value later gates the word24 block through AND-NOT
		// masks.
		state.word86 = state.word140 ^ state.word86;
		state.word140 = state.word55 & state.word147;
		state.word140 = state.word63 ^ state.word140;
		state.word187 = state.word55 & ~state.word187;
		state.word187 = state.word8 ^ state.word187;
		state.word187 = state.word47 & ~state.word187;
		state.word184 = state.word184 & state.word55;
		state.word184 = state.word182 ^ state.word184;
		state.word184 = state.word47 & ~state.word184;
		state.word184 = state.word140 ^ state.word184;
		state.word140 = state.word183 & state.word55;
		state.word140 = state.word185 ^ state.word140;
		state.word140 = state.word47 & state.word140;
		state.word185 = state.word55 | state.word63;
		state.word185 = state.word95 ^ state.word185;
		state.word182 = state.word55 & ~state.word95;
		state.word182 = state.word155 ^ state.word182;
		state.word182 = state.word47 & state.word182;
		state.word182 = state.word185 ^ state.word182;
		state.word186 = state.word186 & ~state.word55;
		state.word186 = state.word147 ^ state.word186;
		state.word180 = state.word55 & ~state.word180;
		state.word180 = state.word63 ^ state.word180;
		state.word187 = state.word180 ^ state.word187;
		state.word187 = state.word89 & ~state.word187;
		state.word187 = state.word182 ^ state.word187;
		// word187 is XORed with word56 as it stands now, before word56 is reused as scratch in the
		// word117 block. Moving this line below those assignments would change word187 and
		// everything derived from it.
		state.word187 = state.word187 ^ state.word56;
		state.word178 = state.word55 & ~state.word178;
		state.word178 = state.word95 ^ state.word178;
		state.word58 = state.word178 ^ state.word58;
		state.word18 = state.word18 & state.word55;
		state.word18 = state.word48 ^ state.word18;
		state.word140 = state.word18 ^ state.word140;
		state.word140 = state.word89 & ~state.word140;
		state.word140 = state.word184 ^ state.word140;
		state.word10 = state.word140 ^ state.word10;
		state.word183 = state.word183 & state.word55;
		state.word183 = state.word181 ^ state.word183;
		state.word183 = state.word47 & ~state.word183;
		state.word183 = state.word186 ^ state.word183;
		state.word183 = state.word89 & state.word183;
		state.word183 = state.word58 ^ state.word183;
		// word124 is updated here. The OR gates above used its previous value, and the word42 and
		// word26 blocks further down use this new one.
		state.word124 = state.word183 ^ state.word124;
		state.word96 = state.word38 & ~state.word96;
		state.word96 = state.word68 ^ state.word96;
		state.word96 = state.word96 & ~state.word132;
		state.word68 = state.word38 & ~state.word30;
		state.word68 = state.word139 ^ state.word68;
		state.word68 = state.word68 & state.word54;
		state.word68 = state.word131 ^ state.word68;
		state.word131 = state.word38 & ~state.word164;
		state.word131 = state.word125 ^ state.word131;
		state.word104 = state.word131 ^ state.word104;
		state.word166 = state.word104 ^ state.word166;
		state.word57 = state.word166 ^ state.word57;
		// word129 is updated from the word57 chain. The earlier mask of word0 used the old
		// word129, while the word158, word72 and word74 terms below use this new value.
		state.word129 = state.word57 ^ state.word129;
		state.word125 = state.word38 & state.word125;
		state.word125 = state.word30 ^ state.word125;
		state.word125 = state.word54 | state.word125;
		state.word125 = state.word3 ^ state.word125;
		state.word125 = state.word125 & ~state.word76;
		state.word125 = state.word68 ^ state.word125;
		state.word91 = state.word125 ^ state.word91;
		// word121 accumulates the word91 chain, after which word91 and word125 are reused to hold
		// combinations of word121 with word33 and word154.
		state.word121 = state.word91 ^ state.word121;
		state.word91 = state.word121 | state.word33;
		state.word125 = state.word154 & ~state.word121;
		state.word66 = state.word38 & ~state.word66;
		state.word66 = state.word127 ^ state.word66;
		state.word128 = state.word66 ^ state.word128;
		state.word128 = state.word76 | state.word128;
		state.word128 = state.word111 ^ state.word128;
		state.word27 = state.word128 ^ state.word27;
		// word61 accumulates here. The next lines build the products of word61 with word7, word37,
		// word31 and word15 that the word23 block reads later.
		state.word61 = state.word27 ^ state.word61;
		state.word27 = state.word61 & ~state.word7;
		state.word128 = state.word61 & state.word7;
		state.word128 = state.word37 ^ state.word128;
		state.word111 = state.word61 & state.word137;
		state.word66 = state.word61 & state.word7;
		state.word66 = state.word141 ^ state.word66;
		state.word127 = state.word31 & ~state.word61;
		state.word68 = state.word61 & ~state.word15;
		state.word3 = state.word61 & state.word78;
		state.word3 = state.word137 ^ state.word3;
		state.word57 = state.word61 & ~state.word7;
		state.word57 = state.word137 ^ state.word57;
		state.word166 = state.word61 & ~state.word37;
		state.word166 = state.word141 ^ state.word166;
		state.word104 = state.word52 ^ state.word61;
		state.word131 = state.word61 | state.word31;
		// word139 = (word61 | word31) & ~word31, which reduces to word61 & ~word31. For example,
		// word61=1010 and word31=1100 give 1110 & 0011 = 0010.
		state.word139 = state.word131 & ~state.word31;
		state.word183 = state.word15 | state.word131;
		state.word58 = state.word131 & ~state.word15;
		state.word186 = state.word61 & state.word31;
		// word181 = word31 & ~(word61 & word31), which is word31 & ~word61. For example,
		// word31=1100 and word61=1010 give word186=1000 and word181=0100.
		state.word181 = state.word31 & ~state.word186;
		state.word140 = state.word181 & ~state.word15;
		state.word184 = state.word15 | state.word181;
		state.word18 = state.word141 ^ state.word61;
		state.word48 = state.word61 & state.word7;
		state.word178 = state.word61 ^ state.word31;
		state.word95 = state.word61 & ~state.word137;
		state.word95 = state.word7 ^ state.word95;
		state.word52 = state.word61 & ~state.word52;
		state.word52 = state.word37 ^ state.word52;
		state.word182 = state.word61 & state.word78;
		state.word182 = state.word7 ^ state.word182;
		state.word180 = state.word61 & ~state.word31;
		state.word180 = state.word180 & ~state.word15;
		state.word147 = state.word61 & state.word165;
		state.word147 = state.word137 ^ state.word147;
		state.word185 = state.word61 & state.word7;
		state.word185 = state.word137 ^ state.word185;
		// word137 is reused after its last product read. This term reads word30 before word30 is
		// rebuilt from the word95 chain.
		state.word137 = state.word38 & ~state.word30;
		state.word137 = state.word113 ^ state.word137;
		state.word96 = state.word137 ^ state.word96;
		state.word17 = state.word96 ^ state.word17;
		// word29 accumulates the word17 chain. The following terms are masked by word29 and
		// steered by word53 and word45 into word2, word159, word4 and word22.
		state.word29 = state.word17 ^ state.word29;
		state.word17 = state.word29 & ~state.word7;
		state.word17 = state.word128 ^ state.word17;
		state.word182 = state.word182 & ~state.word29;
		state.word182 = state.word18 ^ state.word182;
		state.word18 = state.word111 & ~state.word29;
		state.word18 = state.word37 ^ state.word18;
		// AND-NOT with word53 keeps the bits where word53 is 0, while OR with word53 elsewhere
		// forces them to 1. word53 and word45 are read but never assigned in this method.
		state.word18 = state.word18 & ~state.word53;
		state.word147 = state.word147 & ~state.word29;
		state.word147 = state.word48 ^ state.word147;
		state.word141 = state.word141 | state.word29;
		state.word141 = state.word66 ^ state.word141;
		state.word141 = state.word141 & ~state.word53;
		state.word66 = state.word185 & ~state.word29;
		state.word66 = state.word78 ^ state.word66;
		state.word66 = state.word66 & ~state.word53;
		state.word78 = state.word165 & ~state.word29;
		state.word78 = state.word185 ^ state.word78;
		state.word78 = state.word78 & ~state.word53;
		state.word78 = state.word147 ^ state.word78;
		state.word78 = state.word45 & ~state.word78;
		state.word147 = state.word29 & ~state.word7;
		state.word147 = state.word165 ^ state.word147;
		state.word165 = state.word3 & ~state.word29;
		state.word165 = state.word52 ^ state.word165;
		state.word66 = state.word165 ^ state.word66;
		state.word66 = state.word45 & ~state.word66;
		state.word165 = state.word21 & ~state.word29;
		state.word52 = state.word29 | state.word104;
		state.word52 = state.word52 & ~state.word53;
		state.word166 = state.word166 | state.word29;
		state.word166 = state.word57 ^ state.word166;
		state.word166 = state.word53 | state.word166;
		state.word166 = state.word17 ^ state.word166;
		state.word78 = state.word166 ^ state.word78;
		// word2 receives the word78 chain by XOR. word78 is then reused for the next term, which
		// starts from word29 & word27.
		state.word2 = state.word78 ^ state.word2;
		state.word78 = state.word29 & state.word27;
		state.word78 = state.word78 & ~state.word53;
		state.word78 = state.word147 ^ state.word78;
		state.word78 = state.word45 & ~state.word78;
		state.word147 = state.word95 & ~state.word29;
		state.word147 = state.word128 ^ state.word147;
		state.word52 = state.word147 ^ state.word52;
		state.word66 = state.word52 ^ state.word66;
		// word159 is updated here. From this point on it is used as the mask paired with word32
		// and word76.
		state.word159 = state.word66 ^ state.word159;
		state.word111 = state.word29 & ~state.word111;
		state.word111 = state.word95 ^ state.word111;
		state.word18 = state.word111 ^ state.word18;
		state.word104 = state.word29 & ~state.word104;
		state.word104 = state.word128 ^ state.word104;
		state.word141 = state.word104 ^ state.word141;
		state.word141 = state.word45 & ~state.word141;
		state.word141 = state.word18 ^ state.word141;
		state.word4 = state.word141 ^ state.word4;
		state.word27 = state.word29 & state.word27;
		state.word27 = state.word3 ^ state.word27;
		state.word27 = state.word53 | state.word27;
		state.word27 = state.word182 ^ state.word27;
		state.word78 = state.word27 ^ state.word78;
		// word22 is final at this point. The next lines take its products with word187: word3 =
		// (word187 & ~word22) | word22 equals word187 | word22, the same as word78, and word18 =
		// word22 & ~(word22 & ~word187) equals word22 & word187, the same as word104.
		state.word22 = state.word78 ^ state.word22;
		state.word78 = state.word187 | state.word22;
		state.word27 = state.word187 ^ state.word22;
		state.word182 = state.word187 & ~state.word22;
		state.word3 = state.word182 | state.word22;
		state.word141 = state.word22 & ~state.word187;
		state.word18 = state.word22 & ~state.word141;
		state.word104 = state.word22 & state.word187;
		// This group chains word71, which includes the masked word0, through word114 and word102
		// into word44, gating it by word117 before word117 is rebuilt.
		state.word71 = state.word0 ^ state.word71;
		state.word114 = state.word71 ^ state.word114;
		state.word114 = state.word117 & ~state.word114;
		state.word114 = state.word94 ^ state.word114;
		state.word102 = state.word114 ^ state.word102;
		state.word44 = state.word102 ^ state.word44;
		// This block combines word44, word132 and word122 and gates the results by word56, word36
		// and word108, accumulating into word23. word114 and word102 are given the same
		// expression, word102 & ~word122, on consecutive lines.
		state.word102 = state.word44 & ~state.word132;
		state.word114 = state.word102 & ~state.word122;
		state.word102 = state.word102 & ~state.word122;
		state.word94 = state.word132 | state.word44;
		state.word71 = state.word122 | state.word94;
		state.word71 = state.word94 ^ state.word71;
		state.word82 = state.word71 ^ state.word82;
		state.word82 = state.word36 | state.word82;
		state.word71 = state.word94 & ~state.word132;
		state.word71 = state.word122 | state.word71;
		state.word102 = state.word94 ^ state.word102;
		state.word102 = state.word56 & ~state.word102;
		state.word102 = state.word132 ^ state.word102;
		state.word162 = state.word102 ^ state.word162;
		state.word162 = state.word108 | state.word162;
		state.word102 = state.word132 & ~state.word44;
		state.word99 = state.word102 ^ state.word99;
		state.word99 = state.word56 & state.word99;
		state.word82 = state.word99 ^ state.word82;
		state.word82 = state.word82 & ~state.word108;
		state.word99 = state.word102 & ~state.word122;
		state.word99 = state.word99 & ~state.word56;
		state.word99 = state.word36 | state.word99;
		state.word102 = state.word102 & ~state.word122;
		state.word102 = state.word94 ^ state.word102;
		state.word101 = state.word102 ^ state.word101;
		state.word101 = state.word36 | state.word101;
		// word102 is set to word44 ^ word132 here, and word0 is reused to hold word94 ^ (word122 |
		// word102) for the word128 and word71 terms.
		state.word102 = state.word44 ^ state.word132;
		state.word0 = state.word122 | state.word102;
		state.word0 = state.word94 ^ state.word0;
		state.word128 = state.word56 & ~state.word0;
		state.word114 = state.word102 ^ state.word114;
		state.word114 = state.word56 | state.word114;
		state.word111 = state.word44 & state.word132;
		state.word72 = state.word111 ^ state.word72;
		state.word72 = state.word36 | state.word72;
		state.word95 = state.word111 & ~state.word122;
		state.word95 = state.word94 ^ state.word95;
		state.word95 = state.word36 | state.word95;
		state.word66 = state.word122 | state.word111;
		state.word66 = state.word111 ^ state.word66;
		state.word163 = state.word66 ^ state.word163;
		state.word163 = state.word36 | state.word163;
		state.word66 = state.word111 & state.word56;
		state.word52 = state.word122 | state.word111;
		state.word52 = state.word102 ^ state.word52;
		state.word66 = state.word52 ^ state.word66;
		state.word99 = state.word66 ^ state.word99;
		state.word66 = state.word132 & ~state.word111;
		state.word52 = state.word122 | state.word66;
		state.word52 = state.word56 & ~state.word52;
		state.word147 = state.word122 | state.word66;
		state.word147 = state.word94 ^ state.word147;
		state.word52 = state.word147 ^ state.word52;
		state.word95 = state.word52 ^ state.word95;
		state.word95 = state.word95 & ~state.word108;
		state.word71 = state.word66 ^ state.word71;
		state.word156 = state.word71 ^ state.word156;
		state.word72 = state.word156 ^ state.word72;
		state.word162 = state.word72 ^ state.word162;
		// word23 accumulates the word162 chain. The lines after it combine word23 with the word61,
		// word31 and word15 products and gate them by word7 and word39.
		state.word23 = state.word162 ^ state.word23;
		state.word162 = state.word139 ^ state.word23;
		state.word72 = state.word15 | state.word162;
		state.word156 = state.word162 & state.word15;
		state.word156 = state.word162 ^ state.word156;
		state.word156 = state.word7 & ~state.word156;
		state.word162 = state.word23 & ~state.word186;
		state.word162 = state.word131 ^ state.word162;
		state.word68 = state.word162 ^ state.word68;
		state.word68 = state.word7 & ~state.word68;
		state.word66 = state.word23 & state.word178;
		state.word66 = state.word131 ^ state.word66;
		state.word66 = state.word15 | state.word66;
		state.word52 = state.word23 & ~state.word131;
		state.word52 = state.word127 ^ state.word52;
		state.word72 = state.word52 ^ state.word72;
		state.word72 = state.word7 & ~state.word72;
		state.word52 = state.word23 & state.word61;
		state.word66 = state.word52 ^ state.word66;
		state.word72 = state.word66 ^ state.word72;
		state.word72 = state.word39 & state.word72;
		state.word66 = state.word23 & ~state.word186;
		state.word66 = state.word127 ^ state.word66;
		state.word180 = state.word66 ^ state.word180;
		state.word68 = state.word180 ^ state.word68;
		state.word68 = state.word39 & state.word68;
		state.word180 = state.word23 & state.word61;
		state.word180 = state.word31 ^ state.word180;
		state.word140 = state.word180 ^ state.word140;
		state.word140 = state.word7 & state.word140;
		state.word180 = state.word23 & ~state.word131;
		state.word180 = state.word139 ^ state.word180;
		state.word140 = state.word180 ^ state.word140;
		state.word140 = state.word39 & ~state.word140;
		state.word178 = state.word23 & ~state.word178;
		state.word178 = state.word186 ^ state.word178;
		state.word58 = state.word178 ^ state.word58;
		state.word178 = state.word23 & state.word131;
		state.word178 = state.word181 ^ state.word178;
		state.word184 = state.word178 ^ state.word184;
		state.word184 = state.word7 & state.word184;
		state.word83 = state.word178 ^ state.word83;
		state.word81 = state.word83 ^ state.word81;
		state.word140 = state.word81 ^ state.word140;
		// word140 is XORed with word122 as it stands before word122 is rebuilt after the word93
		// step. Moving either line across the other changes this result.
		state.word140 = state.word140 ^ state.word122;
		state.word81 = state.word23 & state.word61;
		state.word81 = state.word61 ^ state.word81;
		state.word81 = state.word81 & state.word15;
		state.word81 = state.word7 & ~state.word81;
		state.word81 = state.word58 ^ state.word81;
		state.word58 = state.word23 & ~state.word131;
		state.word58 = state.word131 ^ state.word58;
		state.word183 = state.word58 ^ state.word183;
		state.word183 = state.word7 & state.word183;
		state.word183 = state.word39 & ~state.word183;
		state.word183 = state.word81 ^ state.word183;
		// word32 is updated. The next three lines compute the same value, word32 & ~word159, into
		// word183, word81 and word58, while word131 = (word159 | word32) ^ word32 reduces to
		// word159 & ~word32. For example, word159=0110 and word32=1100 give 0010.
		state.word32 = state.word183 ^ state.word32;
		state.word183 = state.word32 & ~state.word159;
		state.word81 = state.word32 & ~state.word159;
		state.word58 = state.word32 & ~state.word159;
		state.word131 = state.word159 | state.word32;
		state.word131 = state.word32 ^ state.word131;
		state.word83 = state.word159 | state.word32;
		state.word178 = state.word23 & ~state.word61;
		state.word178 = state.word139 ^ state.word178;
		state.word139 = state.word178 ^ state.word15;
		state.word184 = state.word139 ^ state.word184;
		state.word68 = state.word184 ^ state.word68;
		// word50 accumulates here. Among the products with word4 that follow, word186 = word4 &
		// ~(word4 & ~word50) equals word4 & word50, the same as word184.
		state.word50 = state.word68 ^ state.word50;
		state.word68 = state.word4 | state.word50;
		state.word184 = state.word50 & state.word4;
		state.word139 = state.word50 ^ state.word4;
		state.word181 = state.word4 & ~state.word50;
		state.word186 = state.word4 & ~state.word181;
		state.word180 = state.word50 & ~state.word4;
		state.word66 = state.word4 | state.word180;
		state.word178 = state.word15 | state.word178;
		state.word178 = state.word162 ^ state.word178;
		state.word156 = state.word178 ^ state.word156;
		state.word72 = state.word156 ^ state.word72;
		// word54 is updated here, after all of its reads as a gate in the word38 block.
		state.word54 = state.word72 ^ state.word54;
		state.word71 = state.word56 | state.word71;
		state.word71 = state.word0 ^ state.word71;
		state.word71 = state.word71 & ~state.word36;
		state.word111 = state.word56 | state.word111;
		state.word163 = state.word111 ^ state.word163;
		state.word163 = state.word108 | state.word163;
		state.word163 = state.word99 ^ state.word163;
		// word117 is rebuilt here. The masks applied earlier to word19 and word114 used its old
		// value, and everything below uses this one.
		state.word117 = state.word163 ^ state.word117;
		// This block combines word117 with word134, word11, word161 and word41, and gates the
		// results by word129 and word112. word134, word11 and word41 are read but never assigned
		// in this method.
		state.word163 = state.word117 & ~state.word134;
		state.word99 = state.word163 & ~state.word11;
		state.word99 = state.word117 ^ state.word99;
		state.word111 = state.word161 | state.word99;
		state.word111 = state.word117 ^ state.word111;
		state.word111 = state.word41 | state.word111;
		state.word56 = state.word163 & ~state.word161;
		state.word0 = state.word163 & ~state.word161;
		state.word158 = state.word117 & ~state.word158;
		state.word158 = state.word1 ^ state.word158;
		state.word1 = state.word129 & state.word158;
		state.word72 = state.word117 | state.word67;
		state.word72 = state.word72 & ~state.word129;
		state.word72 = state.word158 ^ state.word72;
		state.word158 = state.word134 & ~state.word117;
		state.word156 = state.word158 & ~state.word11;
		state.word178 = state.word156 & ~state.word161;
		state.word156 = state.word161 | state.word156;
		state.word130 = state.word117 | state.word130;
		state.word130 = state.word64 ^ state.word130;
		state.word1 = state.word130 ^ state.word1;
		state.word130 = state.word134 | state.word117;
		state.word162 = state.word11 | state.word130;
		state.word127 = state.word161 | state.word130;
		state.word127 = state.word130 ^ state.word127;
		state.word52 = state.word130 & ~state.word11;
		state.word52 = state.word134 ^ state.word52;
		state.word0 = state.word52 ^ state.word0;
		state.word0 = state.word41 | state.word0;
		state.word52 = state.word130 & ~state.word11;
		state.word147 = state.word130 & ~state.word11;
		state.word94 = state.word130 & ~state.word117;
		state.word166 = state.word11 | state.word94;
		state.word166 = state.word163 ^ state.word166;
		state.word17 = state.word130 & ~state.word11;
		state.word17 = state.word161 | state.word17;
		state.word168 = state.word117 & state.word168;
		state.word168 = state.word129 & ~state.word168;
		state.word57 = state.word134 & state.word117;
		state.word185 = state.word57 & ~state.word11;
		state.word185 = state.word117 ^ state.word185;
		state.word48 = state.word161 | state.word185;
		state.word185 = state.word185 & state.word161;
		state.word185 = state.word117 ^ state.word185;
		state.word185 = state.word41 | state.word185;
		state.word96 = state.word117 & ~state.word57;
		state.word137 = state.word11 | state.word96;
		state.word137 = state.word130 ^ state.word137;
		state.word156 = state.word137 ^ state.word156;
		state.word111 = state.word156 ^ state.word111;
		state.word147 = state.word96 ^ state.word147;
		state.word73 = state.word147 ^ state.word73;
		state.word73 = state.word73 & ~state.word41;
		state.word73 = state.word127 ^ state.word73;
		state.word73 = state.word112 & ~state.word73;
		state.word178 = state.word57 ^ state.word178;
		state.word127 = state.word57 & ~state.word11;
		state.word127 = state.word158 ^ state.word127;
		state.word158 = state.word11 | state.word117;
		state.word158 = state.word130 ^ state.word158;
		state.word158 = state.word161 & ~state.word158;
		state.word158 = state.word117 ^ state.word158;
		state.word158 = state.word158 & ~state.word41;
		// word6 and, further down, word172 lose every bit set in the new word117. For example,
		// 1101 & ~0101 gives 1000.
		state.word6 = state.word6 & ~state.word117;
		state.word74 = state.word117 & state.word74;
		state.word74 = state.word98 ^ state.word74;
		state.word74 = state.word129 & state.word74;
		state.word74 = state.word176 ^ state.word74;
		state.word74 = state.word161 | state.word74;
		state.word74 = state.word1 ^ state.word74;
		// word42 is rebuilt from word74. The masks that follow, and those in the final word26
		// block, see this value instead of the one set from word109.
		state.word42 = state.word74 ^ state.word42;
		state.word74 = state.word42 & ~state.word186;
		state.word74 = state.word50 ^ state.word74;
		state.word74 = state.word124 | state.word74;
		state.word1 = state.word42 & ~state.word180;
		state.word176 = state.word134 ^ state.word117;
		state.word98 = state.word176 & ~state.word11;
		state.word98 = state.word57 ^ state.word98;
		state.word48 = state.word98 ^ state.word48;
		state.word185 = state.word48 ^ state.word185;
		state.word162 = state.word176 ^ state.word162;
		state.word17 = state.word162 ^ state.word17;
		state.word0 = state.word17 ^ state.word0;
		state.word73 = state.word0 ^ state.word73;
		// word14 accumulates the word73 chain. The next lines take the products of word14 with
		// word187, word22 and the combinations derived from them.
		state.word14 = state.word73 ^ state.word14;
		state.word73 = state.word14 & state.word187;
		state.word73 = state.word187 ^ state.word73;
		state.word0 = state.word78 ^ state.word14;
		state.word17 = state.word14 & state.word187;
		state.word17 = state.word22 ^ state.word17;
		state.word162 = state.word14 & state.word141;
		state.word48 = state.word14 & ~state.word187;
		state.word48 = state.word187 ^ state.word48;
		state.word98 = state.word14 & state.word22;
		state.word98 = state.word141 ^ state.word98;
		state.word57 = state.word14 & state.word182;
		state.word57 = state.word3 ^ state.word57;
		state.word3 = state.word14 & state.word3;
		state.word3 = state.word104 ^ state.word3;
		state.word130 = state.word14 & ~state.word27;
		state.word130 = state.word141 ^ state.word130;
		state.word147 = state.word14 & ~state.word187;
		state.word147 = state.word22 ^ state.word147;
		state.word96 = state.word14 & ~state.word187;
		state.word96 = state.word182 ^ state.word96;
		state.word156 = state.word14 & state.word27;
		state.word156 = state.word27 ^ state.word156;
		state.word137 = state.word14 & ~state.word78;
		state.word137 = state.word104 ^ state.word137;
		state.word104 = state.word14 & state.word187;
		state.word104 = state.word182 ^ state.word104;
		state.word182 = state.word176 & ~state.word11;
		state.word182 = state.word163 ^ state.word182;
		state.word56 = state.word182 ^ state.word56;
		state.word56 = state.word56 & ~state.word41;
		state.word56 = state.word112 & ~state.word56;
		state.word182 = state.word161 | state.word176;
		state.word182 = state.word99 ^ state.word182;
		state.word182 = state.word182 & ~state.word41;
		state.word182 = state.word178 ^ state.word182;
		state.word182 = state.word112 & state.word182;
		state.word182 = state.word111 ^ state.word182;
		// word105 receives the word182 chain. word182 is reused right after for word176 & ~word11.
		state.word105 = state.word182 ^ state.word105;
		state.word52 = state.word176 ^ state.word52;
		state.word52 = state.word161 | state.word52;
		state.word52 = state.word166 ^ state.word52;
		state.word158 = state.word52 ^ state.word158;
		state.word56 = state.word158 ^ state.word56;
		// word36 is updated here. It served as an OR gate in the word44 block above, where the old
		// value was used.
		state.word36 = state.word56 ^ state.word36;
		state.word172 = state.word172 & ~state.word117;
		state.word93 = state.word117 & state.word93;
		state.word93 = state.word129 & state.word93;
		state.word119 = state.word117 & ~state.word119;
		state.word119 = state.word177 ^ state.word119;
		state.word119 = state.word129 & state.word119;
		state.word119 = state.word6 ^ state.word119;
		state.word119 = state.word161 | state.word119;
		state.word173 = state.word117 & state.word173;
		state.word173 = state.word97 ^ state.word173;
		state.word173 = state.word129 & state.word173;
		state.word173 = state.word172 ^ state.word173;
		state.word173 = state.word161 | state.word173;
		state.word173 = state.word72 ^ state.word173;
		// word38 is XORed with the word173 chain. All of its reads as a gate in the earlier block
		// came before this update.
		state.word38 = state.word173 ^ state.word38;
		state.word173 = state.word161 | state.word117;
		state.word173 = state.word127 ^ state.word173;
		state.word173 = state.word41 | state.word173;
		state.word174 = state.word117 & ~state.word174;
		state.word174 = state.word60 ^ state.word174;
		state.word60 = state.word11 | state.word117;
		state.word60 = state.word161 | state.word60;
		state.word60 = state.word94 ^ state.word60;
		state.word173 = state.word60 ^ state.word173;
		state.word173 = state.word112 & ~state.word173;
		state.word173 = state.word185 ^ state.word173;
		// word76 is updated. The following lines build its products with word32 and word159, which
		// the word24 block then reads.
		state.word76 = state.word173 ^ state.word76;
		state.word173 = state.word32 | state.word76;
		state.word185 = state.word159 | state.word173;
		state.word173 = state.word159 | state.word173;
		state.word173 = state.word76 ^ state.word173;
		state.word60 = state.word76 ^ state.word32;
		state.word94 = state.word159 | state.word60;
		state.word127 = state.word60 & ~state.word159;
		state.word72 = state.word60 ^ state.word159;
		state.word172 = state.word32 & ~state.word76;
		state.word97 = state.word32 & ~state.word172;
		state.word97 = state.word159 | state.word97;
		state.word97 = state.word172 ^ state.word97;
		state.word183 = state.word172 ^ state.word183;
		state.word127 = state.word172 ^ state.word127;
		state.word6 = state.word76 & state.word32;
		state.word6 = state.word6 ^ state.word159;
		state.word177 = state.word76 & ~state.word32;
		state.word56 = state.word32 | state.word177;
		state.word94 = state.word56 ^ state.word94;
		state.word56 = state.word56 & ~state.word159;
		state.word56 = state.word76 ^ state.word56;
		state.word158 = state.word159 | state.word177;
		state.word158 = state.word60 ^ state.word158;
		state.word60 = state.word177 & ~state.word159;
		state.word58 = state.word177 ^ state.word58;
		state.word171 = state.word117 & ~state.word171;
		state.word171 = state.word154 ^ state.word171;
		state.word171 = state.word129 & ~state.word171;
		state.word171 = state.word174 ^ state.word171;
		state.word119 = state.word171 ^ state.word119;
		// word24 accumulates the word119 chain. The terms that follow mask these products by the
		// new word24 and gate them by word86.
		state.word24 = state.word119 ^ state.word24;
		state.word173 = state.word173 & ~state.word24;
		state.word173 = state.word72 ^ state.word173;
		state.word119 = state.word131 & state.word24;
		state.word119 = state.word83 ^ state.word119;
		state.word119 = state.word86 & ~state.word119;
		state.word56 = state.word24 | state.word56;
		state.word81 = state.word24 & ~state.word81;
		state.word81 = state.word94 ^ state.word81;
		state.word131 = state.word131 & state.word24;
		state.word131 = state.word185 ^ state.word131;
		state.word119 = state.word131 ^ state.word119;
		state.word131 = state.word172 & ~state.word24;
		state.word131 = state.word172 ^ state.word131;
		state.word131 = state.word86 & ~state.word131;
		state.word131 = state.word81 ^ state.word131;
		state.word158 = state.word24 & ~state.word158;
		state.word158 = state.word72 ^ state.word158;
		state.word83 = state.word24 & ~state.word83;
		state.word83 = state.word127 ^ state.word83;
		state.word83 = state.word86 & ~state.word83;
		state.word83 = state.word56 ^ state.word83;
		state.word172 = state.word24 & ~state.word172;
		state.word172 = state.word76 ^ state.word172;
		state.word172 = state.word86 & ~state.word172;
		state.word172 = state.word173 ^ state.word172;
		state.word97 = state.word97 ^ state.word24;
		state.word173 = state.word24 & ~state.word6;
		state.word173 = state.word76 ^ state.word173;
		state.word173 = state.word173 & state.word86;
		state.word173 = state.word97 ^ state.word173;
		state.word6 = state.word24 | state.word6;
		state.word6 = state.word72 ^ state.word6;
		state.word6 = state.word86 & ~state.word6;
		state.word72 = state.word32 | state.word24;
		state.word58 = state.word58 & state.word24;
		state.word58 = state.word183 ^ state.word58;
		state.word58 = state.word86 & ~state.word58;
		state.word58 = state.word158 ^ state.word58;
		state.word158 = state.word24 & ~state.word32;
		state.word60 = state.word60 & state.word24;
		state.word60 = state.word32 ^ state.word60;
		state.word6 = state.word60 ^ state.word6;
		state.word60 = state.word24 & ~state.word32;
		state.word175 = state.word117 & state.word175;
		state.word175 = state.word136 ^ state.word175;
		state.word93 = state.word175 ^ state.word93;
		state.word93 = state.word93 & ~state.word161;
		state.word64 = state.word117 & ~state.word64;
		state.word64 = state.word167 ^ state.word64;
		state.word168 = state.word64 ^ state.word168;
		state.word93 = state.word168 ^ state.word93;
		// The word93 chain ends by XOR with word44, which must happen before word44 is reused in
		// the word115 block.
		state.word93 = state.word93 ^ state.word44;
		// word122 is rebuilt here. All earlier reads of word122, including the XOR into word140,
		// used the prior value.
		state.word122 = state.word44 & ~state.word122;
		state.word122 = state.word102 ^ state.word122;
		state.word114 = state.word122 ^ state.word114;
		state.word71 = state.word114 ^ state.word71;
		state.word95 = state.word71 ^ state.word95;
		// word115 accumulates the word95 chain. The next lines combine it with word9, word134 and
		// word63 and gate the results by word89 and word112.
		state.word115 = state.word95 ^ state.word115;
		state.word95 = state.word9 & ~state.word115;
		state.word71 = state.word134 & state.word95;
		state.word114 = state.word115 & state.word9;
		state.word102 = state.word134 & state.word114;
		state.word102 = state.word95 ^ state.word102;
		state.word102 = state.word63 | state.word102;
		state.word95 = state.word9 | state.word115;
		state.word95 = state.word134 & ~state.word95;
		state.word95 = state.word95 & state.word63;
		state.word95 = state.word100 ^ state.word95;
		state.word100 = state.word115 & ~state.word9;
		state.word44 = state.word134 & state.word100;
		state.word44 = state.word100 ^ state.word44;
		state.word44 = state.word44 & state.word63;
		state.word71 = state.word100 ^ state.word71;
		state.word168 = state.word63 | state.word71;
		state.word71 = state.word71 & state.word63;
		state.word100 = state.word9 | state.word100;
		state.word64 = state.word134 & state.word100;
		state.word64 = state.word114 ^ state.word64;
		state.word71 = state.word64 ^ state.word71;
		state.word100 = state.word100 ^ state.word134;
		state.word100 = state.word63 & state.word100;
		state.word100 = state.word142 ^ state.word100;
		state.word100 = state.word89 & ~state.word100;
		state.word142 = state.word115 & ~state.word63;
		state.word142 = state.word148 ^ state.word142;
		state.word142 = state.word89 & ~state.word142;
		state.word142 = state.word71 ^ state.word142;
		state.word142 = state.word142 & ~state.word112;
		state.word71 = state.word115 ^ state.word9;
		state.word144 = state.word71 ^ state.word144;
		state.word144 = state.word89 & state.word144;
		state.word144 = state.word95 ^ state.word144;
		state.word95 = state.word134 & ~state.word71;
		state.word95 = state.word9 ^ state.word95;
		state.word148 = state.word63 | state.word95;
		state.word95 = state.word63 | state.word95;
		state.word64 = state.word134 & ~state.word71;
		state.word64 = state.word115 ^ state.word64;
		state.word95 = state.word64 ^ state.word95;
		state.word95 = state.word89 & ~state.word95;
		state.word95 = state.word168 ^ state.word95;
		state.word95 = state.word95 & ~state.word112;
		state.word168 = state.word134 & ~state.word71;
		state.word168 = state.word63 | state.word168;
		state.word114 = state.word134 & ~state.word115;
		state.word114 = state.word71 ^ state.word114;
		state.word114 = state.word114 ^ state.word63;
		state.word138 = state.word115 ^ state.word138;
		state.word102 = state.word138 ^ state.word102;
		state.word19 = state.word102 ^ state.word19;
		state.word95 = state.word19 ^ state.word95;
		// word30 is updated here. Right after, word17 is stripped of the bits set in this new
		// value, while the earlier masks built from word38 and word30 used the old one.
		state.word30 = state.word95 ^ state.word30;
		state.word17 = state.word17 & ~state.word30;
		state.word95 = state.word89 & state.word138;
		state.word95 = state.word114 ^ state.word95;
		state.word142 = state.word95 ^ state.word142;
		// word40 accumulates the word142 chain. The lines that follow take its products with
		// word24 and word32.
		state.word40 = state.word142 ^ state.word40;
		state.word142 = state.word40 ^ state.word24;
		state.word95 = state.word32 | state.word40;
		state.word95 = state.word142 ^ state.word95;
		state.word114 = state.word40 & ~state.word24;
		state.word19 = state.word114 & ~state.word32;
		state.word102 = state.word114 & ~state.word32;
		state.word167 = state.word24 | state.word114;
		state.word175 = state.word167 & ~state.word32;
		state.word136 = state.word167 & ~state.word32;
		state.word136 = state.word24 ^ state.word136;
		state.word60 = state.word114 ^ state.word60;
		state.word183 = state.word114 & ~state.word32;
		state.word183 = state.word24 ^ state.word183;
		state.word97 = state.word40 | state.word24;
		state.word72 = state.word97 ^ state.word72;
		state.word97 = state.word40 & ~state.word32;
		state.word56 = state.word24 & ~state.word40;
		state.word102 = state.word56 ^ state.word102;
		state.word127 = state.word24 & ~state.word56;
		state.word175 = state.word127 ^ state.word175;
		state.word81 = state.word32 | state.word127;
		state.word81 = state.word56 ^ state.word81;
		state.word185 = state.word56 & ~state.word32;
		state.word185 = state.word167 ^ state.word185;
		state.word167 = state.word56 ^ state.word32;
		state.word94 = state.word40 & ~state.word32;
		state.word94 = state.word40 ^ state.word94;
		state.word171 = state.word40 & state.word24;
		state.word171 = state.word171 & ~state.word32;
		state.word171 = state.word127 ^ state.word171;
		state.word148 = state.word138 ^ state.word148;
		state.word148 = state.word89 & state.word148;
		state.word168 = state.word138 ^ state.word168;
		state.word148 = state.word168 ^ state.word148;
		state.word148 = state.word148 | state.word112;
		state.word148 = state.word144 ^ state.word148;
		// word12 receives the word148 chain by XOR.
		state.word12 = state.word148 ^ state.word12;
		state.word148 = state.word134 & state.word115;
		state.word148 = state.word71 ^ state.word148;
		state.word71 = state.word63 & state.word148;
		state.word71 = state.word138 ^ state.word71;
		state.word100 = state.word71 ^ state.word100;
		state.word148 = state.word63 & ~state.word148;
		state.word148 = state.word64 ^ state.word148;
		state.word148 = state.word89 & state.word148;
		state.word148 = state.word44 ^ state.word148;
		state.word148 = state.word112 | state.word148;
		state.word148 = state.word100 ^ state.word148;
		// word26 is updated here. The final lines combine it with word4, word50 and the
		// word4/word50 products, mask the results by the rebuilt word42, and gate them by the new
		// word124.
		state.word26 = state.word148 ^ state.word26;
		state.word148 = state.word26 & state.word4;
		state.word148 = state.word4 ^ state.word148;
		state.word148 = state.word42 & ~state.word148;
		state.word100 = state.word26 & state.word180;
		state.word100 = state.word4 ^ state.word100;
		state.word44 = state.word42 & ~state.word100;
		state.word100 = state.word42 & ~state.word100;
		state.word64 = state.word4 ^ state.word26;
		state.word64 = state.word42 & ~state.word64;
		state.word71 = state.word26 & state.word139;
		state.word71 = state.word139 ^ state.word71;
		state.word138 = state.word42 & ~state.word26;
		state.word144 = state.word26 & state.word4;
		state.word144 = state.word186 ^ state.word144;
		state.word144 = state.word42 & ~state.word144;
		state.word168 = state.word26 & ~state.word180;
		state.word168 = state.word181 ^ state.word168;
		state.word138 = state.word168 ^ state.word138;
		state.word148 = state.word168 ^ state.word148;
		state.word148 = state.word148 & ~state.word124;
		state.word168 = state.word26 & ~state.word4;
		state.word168 = state.word181 ^ state.word168;
		state.word168 = state.word42 & state.word168;
		state.word127 = state.word26 & state.word181;
		state.word127 = state.word181 ^ state.word127;
		state.word174 = state.word26 & ~state.word181;
		state.word174 = state.word50 ^ state.word174;
		state.word64 = state.word174 ^ state.word64;
		state.word64 = state.word64 & ~state.word124;
		state.word68 = state.word26 & ~state.word68;
		state.word68 = state.word68 & ~state.word42;
		state.word68 = state.word124 | state.word68;
		state.word68 = state.word138 ^ state.word68;
		state.word138 = state.word26 & state.word50;
		state.word138 = state.word186 ^ state.word138;
		state.word138 = state.word42 & ~state.word138;
		state.word174 = state.word26 & state.word4;
		state.word174 = state.word42 & ~state.word174;
		state.word174 = state.word71 ^ state.word174;
		state.word174 = state.word174 & ~state.word124;
		state.word177 = state.word26 & ~state.word181;
		state.word177 = state.word4 ^ state.word177;
		state.word1 = state.word177 ^ state.word1;
		// The method ends here. word74, along with the last values of scratch words such as
		// word148, word64, word68 and word174, stays in the state for whichever code reads this
		// CipherState next.
		state.word74 = state.word1 ^ state.word74;
		
	}

}
