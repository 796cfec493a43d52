/*
 * Applies one fixed boolean circuit to the words of a shared CipherState. BitslicedRound keeps the
 * state reference it was built with, and each processBlock call rewrites many of that object's w-fields
 * in place through a straight run of AND, OR, XOR and AND-NOT steps. Only bitwise operators are
 * used, so each bit position across the fields is transformed on its own, and one pass evaluates
 * the same circuit on every bit lane at once. Many fields are scratch registers that are
 * overwritten and reused, so the statements depend strictly on their order. Some fields get a
 * computed value XOR-ed into their old contents, and later steps read those updated values;
 * callers see the result only through the shared state object.
 */
package unnamed;

/**
 * Holds nothing but the CipherState reference, so two instances built on the same state object
 * read and write the same words.
 */
final class BitslicedRound implements RoundFunction
{
	/**
	 * Set from the constructor argument, so it refers to the caller's own object, and every write
	 * in processBlock is visible to the caller and to any other holder of that reference.
	 */
	private CipherState state;

	/**
	 * Stores the reference without checking it; a null state is not caught here and only fails
	 * with a NullPointerException at the first field access in processBlock.
	 */
	BitslicedRound (CipherState state)
	{
		this.state = state;
	}

	// Mixes the words of the shared state in place; neither argument is read.
	@Override
	public final void processBlock(byte[] key, byte[] plaintext)
	{
		// w160 becomes w120 ^ w160 ^ w25. That value survives only in w148, because w160 is
		// reassigned to w150 ^ w39 a few steps later.
		state.w160 = state.w120 ^ state.w160;
		state.w160 = state.w160 ^ state.w25;
		state.w148 = state.w160 ^ state.w148;
		// w121 has to be formed before w150 is overwritten by w1 ^ w55, because it reads the old
		// w150 and becomes w150 ^ (w25 & w121).
		state.w121 = state.w25 & state.w121;
		state.w121 = state.w150 ^ state.w121;
		// From here w150 holds w1 ^ w55, so the next step gives w160 = w1 ^ w55 ^ w39.
		state.w150 = state.w1 ^ state.w55;
		state.w160 = state.w150 ^ state.w39;
		// (w39 | w150) ^ w150 equals w39 & ~w150 bit by bit. With w39 = 1100 and w150 = 1010, the
		// OR is 1110 and the XOR with 1010 leaves 0100, which is 1100 & 0101. The OR is computed
		// again just below because w120 no longer holds it.
		state.w120 = state.w39 | state.w150;
		state.w120 = state.w150 ^ state.w120;
		state.w73 = state.w120 ^ state.w73;
		state.w120 = state.w39 | state.w150;
		state.w120 = state.w120 & ~state.w63;
		state.w120 = state.w155 ^ state.w120;
		state.w145 = state.w120 ^ state.w145;
		// w120 is free to reuse as scratch here, because its earlier values have already been
		// folded into w73 and w145.
		state.w120 = state.w1 & ~state.w39;
		state.w120 = state.w55 ^ state.w120;
		state.w120 = state.w63 | state.w120;
		state.w120 = state.w138 ^ state.w120;
		state.w120 = state.w47 | state.w120;
		state.w120 = state.w73 ^ state.w120;
		// w73 was read into w120 just above, so it can now be rebuilt from w1 ^ w17 without losing
		// anything.
		state.w73 = state.w1 ^ state.w17;
		state.w73 = state.w73 & state.w25;
		state.w73 = state.w147 ^ state.w73;
		state.w73 = state.w63 & ~state.w73;
		state.w73 = state.w121 ^ state.w73;
		// The result goes into w99 and then into w26, so w26 now holds w73 ^ old w99 ^ old w26.
		// The next two steps read this new w26 together with w42.
		state.w99 = state.w73 ^ state.w99;
		state.w26 = state.w99 ^ state.w26;
		state.w99 = state.w26 & ~state.w42;
		state.w73 = state.w42 | state.w26;
		// w147 = w55 & w1 stays in place for a long stretch and feeds w138, w135 and w91 before it
		// is rewritten.
		state.w147 = state.w55 & state.w1;
		state.w138 = state.w147 & state.w63;
		state.w138 = state.w141 ^ state.w138;
		state.w138 = state.w138 & ~state.w47;
		state.w135 = state.w147 ^ state.w135;
		state.w70 = state.w135 ^ state.w70;
		state.w70 = state.w47 | state.w70;
		state.w135 = state.w147 & ~state.w39;
		state.w135 = state.w150 ^ state.w135;
		state.w135 = state.w63 | state.w135;
		state.w135 = state.w160 ^ state.w135;
		// w85 is masked by w31 and mixed with w72, and the result is XOR-ed into w58. Only after
		// that are w85 and w72 reused, each as a ~w58 mask of w42 and of w26.
		state.w85 = state.w135 ^ state.w85;
		state.w85 = state.w85 | state.w31;
		state.w85 = state.w72 ^ state.w85;
		state.w58 = state.w85 ^ state.w58;
		state.w85 = state.w42 & ~state.w58;
		state.w72 = state.w26 & ~state.w58;
		state.w135 = state.w39 | state.w147;
		state.w135 = state.w91 ^ state.w135;
		// (w147 & ~w39) ^ w147 reduces to w147 & w39: where w39 is 0 the two terms cancel, and
		// where it is 1 only w147 is left.
		state.w91 = state.w147 & ~state.w39;
		state.w91 = state.w147 ^ state.w91;
		state.w150 = state.w91 & ~state.w63;
		state.w150 = state.w89 ^ state.w150;
		state.w138 = state.w150 ^ state.w138;
		state.w138 = state.w138 | state.w31;
		state.w138 = state.w120 ^ state.w138;
		// The updated w60 drives the next block, where it is combined with w6, w14 and w38 in many
		// AND, AND-NOT and OR forms.
		state.w60 = state.w138 ^ state.w60;
		state.w138 = state.w6 & state.w60;
		state.w120 = state.w6 & ~state.w60;
		state.w120 = state.w120 & state.w14;
		state.w120 = state.w60 ^ state.w120;
		state.w111 = state.w60 ^ state.w111;
		state.w150 = state.w60 & ~state.w38;
		// w89 and w150 both get w6 & w150. w89 keeps that product while w150 goes on to be XOR-ed
		// with w60 and masked by ~w14.
		state.w89 = state.w6 & state.w150;
		state.w150 = state.w6 & state.w150;
		state.w150 = state.w60 ^ state.w150;
		state.w161 = state.w150 ^ state.w161;
		state.w150 = state.w150 & ~state.w14;
		state.w150 = state.w60 ^ state.w150;
		state.w141 = state.w38 & ~state.w60;
		state.w155 = state.w6 & state.w141;
		state.w155 = state.w141 ^ state.w155;
		state.w155 = state.w155 & ~state.w14;
		state.w141 = state.w6 & state.w141;
		state.w141 = state.w14 & ~state.w141;
		state.w141 = state.w111 ^ state.w141;
		// w111 is reassigned only after its old value has been XOR-ed into w141 just above.
		state.w111 = state.w38 | state.w60;
		state.w106 = state.w6 & ~state.w111;
		state.w138 = state.w111 ^ state.w138;
		state.w138 = state.w14 & ~state.w138;
		state.w132 = state.w111 & ~state.w60;
		state.w132 = state.w6 & ~state.w132;
		state.w132 = state.w111 ^ state.w132;
		state.w111 = state.w38 & state.w60;
		state.w97 = state.w111 ^ state.w6;
		state.w97 = state.w14 | state.w97;
		state.w108 = state.w60 & ~state.w111;
		state.w110 = state.w6 & ~state.w108;
		state.w66 = state.w110 & state.w14;
		state.w110 = state.w14 | state.w110;
		state.w110 = state.w159 ^ state.w110;
		state.w108 = state.w6 & ~state.w108;
		state.w108 = state.w111 ^ state.w108;
		state.w97 = state.w108 ^ state.w97;
		state.w92 = state.w111 ^ state.w92;
		state.w92 = state.w14 & state.w92;
		state.w92 = state.w159 ^ state.w92;
		// w159 first takes w38 ^ w60 and then that XOR with w6. The old w159 had to be read into
		// w110 and w92 before this overwrite.
		state.w159 = state.w38 ^ state.w60;
		state.w136 = state.w6 & ~state.w159;
		state.w136 = state.w111 ^ state.w136;
		state.w138 = state.w136 ^ state.w138;
		state.w159 = state.w159 ^ state.w6;
		state.w66 = state.w159 ^ state.w66;
		state.w157 = state.w91 ^ state.w157;
		state.w157 = state.w47 | state.w157;
		state.w157 = state.w109 ^ state.w157;
		state.w157 = state.w157 & ~state.w31;
		state.w157 = state.w145 ^ state.w157;
		state.w10 = state.w157 ^ state.w10;
		// w147 still holds w55 & w1 at this point, so w55 & ~w147 equals w55 & ~w1 before it is
		// ORed with w39.
		state.w147 = state.w55 & ~state.w147;
		state.w147 = state.w39 | state.w147;
		state.w147 = state.w154 ^ state.w147;
		state.w154 = state.w63 & ~state.w147;
		state.w154 = state.w160 ^ state.w154;
		state.w64 = state.w154 ^ state.w64;
		state.w147 = state.w147 & ~state.w63;
		state.w147 = state.w135 ^ state.w147;
		state.w70 = state.w147 ^ state.w70;
		state.w70 = state.w70 & ~state.w31;
		state.w70 = state.w64 ^ state.w70;
		state.w8 = state.w70 ^ state.w8;
		// The two products of w8 and w32 are written to several fields. w64, w154 and w157 all get
		// w8 & w32, and w70, w160 and w145 get w8 & ~w32, so each copy can be changed on its own
		// later.
		state.w70 = state.w8 & ~state.w32;
		state.w64 = state.w8 & state.w32;
		state.w147 = state.w64 & ~state.w24;
		state.w135 = state.w64 & ~state.w24;
		state.w154 = state.w8 & state.w32;
		state.w160 = state.w8 & ~state.w32;
		// (w8 & ~w32) ^ w32 equals w8 | w32. Where w32 is 1 the AND-NOT term is 0 and the XOR
		// gives 1; where w32 is 0 it gives w8.
		state.w160 = state.w32 ^ state.w160;
		state.w157 = state.w8 & state.w32;
		state.w145 = state.w8 & ~state.w32;
		state.w109 = state.w9 & ~state.w1;
		state.w126 = state.w109 ^ state.w126;
		state.w126 = state.w126 & ~state.w63;
		state.w126 = state.w121 ^ state.w126;
		state.w151 = state.w126 ^ state.w151;
		// The updated w30 is crossed with w0 and w54 in the block below. Each product is copied
		// into the fields that need it before its base word changes.
		state.w30 = state.w151 ^ state.w30;
		state.w89 = state.w30 | state.w89;
		state.w89 = state.w120 ^ state.w89;
		state.w132 = state.w30 | state.w132;
		state.w132 = state.w108 ^ state.w132;
		state.w155 = state.w30 | state.w155;
		state.w155 = state.w97 ^ state.w155;
		state.w143 = state.w30 ^ state.w143;
		// w108 = (w0 | w30) & ~w30 reduces to w0 & ~w30, while w97 keeps w0 | w30 for the ~w62
		// masks further on.
		state.w97 = state.w0 | state.w30;
		state.w108 = state.w97 & ~state.w30;
		state.w120 = state.w54 & ~state.w108;
		state.w120 = state.w0 ^ state.w120;
		// (w54 & ~w97) ^ w97 equals w54 | w97, by the same cancellation as the w8/w32 case.
		state.w151 = state.w54 & ~state.w97;
		state.w151 = state.w97 ^ state.w151;
		state.w126 = state.w54 & ~state.w97;
		state.w121 = state.w0 & state.w30;
		state.w91 = state.w54 & state.w121;
		state.w91 = state.w0 ^ state.w91;
		state.w159 = state.w54 & state.w121;
		state.w136 = state.w54 & state.w121;
		state.w136 = state.w30 ^ state.w136;
		// w81 = w0 & ~w30 feeds several copies of w54 & w81 in w119, w87, w96 and w163. w81 takes
		// that product itself only last, because every earlier copy reads its old value.
		state.w81 = state.w0 & ~state.w30;
		state.w126 = state.w81 ^ state.w126;
		state.w119 = state.w54 & state.w81;
		state.w77 = state.w81 ^ state.w54;
		state.w87 = state.w54 & state.w81;
		state.w87 = state.w30 ^ state.w87;
		state.w96 = state.w54 & state.w81;
		state.w163 = state.w54 & state.w81;
		state.w163 = state.w121 ^ state.w163;
		state.w81 = state.w54 & state.w81;
		// w111 still holds w38 & w60 from the w60 block, so this joins that block with the w30
		// mask.
		state.w111 = state.w111 & ~state.w30;
		state.w111 = state.w106 ^ state.w111;
		state.w106 = state.w54 & state.w30;
		state.w106 = state.w121 ^ state.w106;
		state.w164 = state.w30 & ~state.w0;
		state.w119 = state.w164 ^ state.w119;
		state.w164 = state.w54 & state.w164;
		state.w138 = state.w30 | state.w138;
		state.w138 = state.w141 ^ state.w138;
		state.w141 = state.w54 & state.w30;
		state.w141 = state.w0 ^ state.w141;
		// w161, w110 and w150 from the w60 block are gated by ~w30 here, so the two blocks meet
		// before the w62 stage.
		state.w161 = state.w161 & ~state.w30;
		state.w161 = state.w92 ^ state.w161;
		state.w110 = state.w110 & ~state.w30;
		state.w110 = state.w66 ^ state.w110;
		// w92 takes w54 & ~w66 before w66 is overwritten with (w54 & ~w66) ^ w0, so both values
		// stay in use.
		state.w66 = state.w0 ^ state.w30;
		state.w92 = state.w54 & ~state.w66;
		state.w164 = state.w66 ^ state.w164;
		state.w96 = state.w66 ^ state.w96;
		state.w66 = state.w54 & ~state.w66;
		state.w66 = state.w0 ^ state.w66;
		state.w150 = state.w150 & ~state.w30;
		state.w150 = state.w83 ^ state.w150;
		state.w67 = state.w109 ^ state.w67;
		state.w122 = state.w67 ^ state.w122;
		state.w95 = state.w122 ^ state.w95;
		state.w95 = state.w33 & ~state.w95;
		state.w95 = state.w13 ^ state.w95;
		state.w40 = state.w95 ^ state.w40;
		// w95 and w13 both get w24 & ~w40, and w122 and w67 both get w40 | w24. The old w13 has
		// already gone into w95 through the w33 mask above.
		state.w95 = state.w24 & ~state.w40;
		state.w13 = state.w24 & ~state.w40;
		state.w122 = state.w40 | state.w24;
		state.w67 = state.w40 | state.w24;
		// (w17 | w1) ^ w1 reduces to w17 & ~w1 before the AND with w25.
		state.w109 = state.w17 | state.w1;
		state.w109 = state.w1 ^ state.w109;
		state.w109 = state.w109 & state.w25;
		state.w109 = state.w156 ^ state.w109;
		state.w90 = state.w109 ^ state.w90;
		state.w90 = state.w33 & ~state.w90;
		state.w90 = state.w148 ^ state.w90;
		state.w12 = state.w90 ^ state.w12;
		state.w104 = state.w104 & ~state.w2;
		state.w104 = state.w139 ^ state.w104;
		state.w80 = state.w104 ^ state.w80;
		state.w80 = state.w56 | state.w80;
		state.w80 = state.w124 ^ state.w80;
		state.w37 = state.w80 ^ state.w37;
		// w37 acts as a per-bit selector in this run. Each pair x = w37 & y, x = z ^ x gives z
		// where a bit of w37 is 0 and z ^ y where it is 1, or z ^ ~y in the AND-NOT forms. With
		// w37 = 0110, y = 1010 and z = 0011, the result is 0011 ^ 0010 = 0001.
		state.w68 = state.w37 & state.w68;
		state.w68 = state.w18 ^ state.w68;
		state.w68 = state.w68 | state.w61;
		// w75 is read here with w37 and is overwritten with (w37 & w75) ^ w144 only further down,
		// so this read has to stay first.
		state.w18 = state.w37 & state.w75;
		state.w18 = state.w65 ^ state.w18;
		state.w18 = state.w130 | state.w18;
		state.w140 = state.w37 & state.w140;
		state.w140 = state.w94 ^ state.w140;
		state.w78 = state.w37 & ~state.w78;
		state.w78 = state.w128 ^ state.w78;
		state.w74 = state.w37 & state.w74;
		state.w74 = state.w76 ^ state.w74;
		state.w74 = state.w74 | state.w61;
		state.w76 = state.w37 & ~state.w118;
		state.w76 = state.w79 ^ state.w76;
		state.w18 = state.w76 ^ state.w18;
		state.w75 = state.w37 & state.w75;
		state.w75 = state.w144 ^ state.w75;
		state.w75 = state.w130 | state.w75;
		state.w125 = state.w37 & state.w125;
		state.w125 = state.w71 ^ state.w125;
		state.w125 = state.w125 & ~state.w61;
		state.w84 = state.w37 & ~state.w84;
		state.w84 = state.w69 ^ state.w84;
		state.w68 = state.w84 ^ state.w68;
		state.w16 = state.w68 ^ state.w16;
		// The updated w16 is crossed with w8 and w32, with w24 and w0 as extra masks. The many
		// intermediate words are folded into w157, w84, w154, w144, w79, w147 and w65.
		state.w68 = state.w32 & state.w16;
		state.w157 = state.w68 ^ state.w157;
		state.w157 = state.w24 | state.w157;
		state.w84 = state.w32 & ~state.w68;
		state.w84 = state.w8 & ~state.w84;
		state.w84 = state.w68 ^ state.w84;
		state.w69 = state.w8 & state.w68;
		state.w71 = state.w8 & state.w16;
		state.w144 = state.w71 & ~state.w24;
		state.w144 = state.w160 ^ state.w144;
		state.w71 = state.w24 | state.w71;
		state.w76 = state.w32 & ~state.w16;
		state.w76 = state.w76 ^ state.w8;
		state.w135 = state.w76 ^ state.w135;
		state.w135 = state.w135 & ~state.w0;
		state.w79 = state.w16 & ~state.w32;
		state.w128 = state.w8 & state.w79;
		state.w128 = state.w68 ^ state.w128;
		state.w128 = state.w24 | state.w128;
		state.w128 = state.w84 ^ state.w128;
		state.w154 = state.w79 ^ state.w154;
		state.w84 = state.w154 & ~state.w24;
		state.w84 = state.w70 ^ state.w84;
		state.w84 = state.w84 & ~state.w0;
		state.w84 = state.w144 ^ state.w84;
		state.w154 = state.w24 & ~state.w154;
		state.w154 = state.w70 ^ state.w154;
		state.w154 = state.w0 | state.w154;
		state.w144 = state.w79 & ~state.w0;
		state.w79 = state.w79 | state.w24;
		state.w68 = state.w16 | state.w32;
		state.w94 = state.w68 ^ state.w8;
		state.w157 = state.w94 ^ state.w157;
		// (w16 | w32) & ~w32 reduces to w16 & ~w32, the same value w79 took earlier in this block.
		state.w94 = state.w68 & ~state.w32;
		state.w145 = state.w94 ^ state.w145;
		state.w65 = state.w145 | state.w24;
		state.w65 = state.w64 ^ state.w65;
		state.w65 = state.w65 & ~state.w0;
		state.w145 = state.w145 | state.w24;
		state.w145 = state.w76 ^ state.w145;
		state.w154 = state.w145 ^ state.w154;
		state.w145 = state.w8 & ~state.w68;
		state.w145 = state.w68 ^ state.w145;
		state.w145 = state.w24 & ~state.w145;
		state.w145 = state.w160 ^ state.w145;
		state.w144 = state.w145 ^ state.w144;
		// w145 changes role here and holds w16 ^ w32, which is then mixed into w71, w147 and w69.
		state.w145 = state.w16 ^ state.w32;
		state.w160 = state.w8 & state.w145;
		state.w160 = state.w94 ^ state.w160;
		state.w79 = state.w160 ^ state.w79;
		state.w79 = state.w79 & ~state.w0;
		state.w79 = state.w128 ^ state.w79;
		state.w71 = state.w145 ^ state.w71;
		state.w135 = state.w71 ^ state.w135;
		state.w147 = state.w145 ^ state.w147;
		state.w147 = state.w0 | state.w147;
		state.w147 = state.w157 ^ state.w147;
		state.w69 = state.w145 ^ state.w69;
		state.w69 = state.w24 & state.w69;
		state.w69 = state.w70 ^ state.w69;
		state.w65 = state.w69 ^ state.w65;
		state.w115 = state.w37 & state.w115;
		state.w115 = state.w131 ^ state.w115;
		state.w75 = state.w115 ^ state.w75;
		state.w118 = state.w37 & ~state.w118;
		state.w118 = state.w133 ^ state.w118;
		state.w118 = state.w118 | state.w130;
		state.w107 = state.w37 & ~state.w107;
		state.w107 = state.w114 ^ state.w107;
		state.w107 = state.w107 & ~state.w61;
		state.w107 = state.w78 ^ state.w107;
		state.w22 = state.w107 ^ state.w22;
		// w22 gates terms from the w60 and w30 blocks the same way w37 did, and the results are
		// XOR-ed into w29, w33, w51 and w55 in turn.
		state.w111 = state.w22 & ~state.w111;
		state.w111 = state.w110 ^ state.w111;
		state.w29 = state.w111 ^ state.w29;
		state.w89 = state.w89 & state.w22;
		state.w89 = state.w150 ^ state.w89;
		state.w33 = state.w89 ^ state.w33;
		state.w132 = state.w22 & ~state.w132;
		state.w132 = state.w138 ^ state.w132;
		state.w51 = state.w132 ^ state.w51;
		state.w161 = state.w22 & ~state.w161;
		state.w161 = state.w155 ^ state.w161;
		state.w55 = state.w161 ^ state.w55;
		state.w117 = state.w37 & ~state.w117;
		state.w117 = state.w142 ^ state.w117;
		state.w118 = state.w117 ^ state.w118;
		state.w117 = state.w59 & state.w118;
		state.w117 = state.w75 ^ state.w117;
		// The new w62 is used over and over below as a ~w62 or OR mask over the w0/w30/w54
		// products. w38 and w46 act as further masks on those terms.
		state.w62 = state.w117 ^ state.w62;
		state.w117 = state.w163 & ~state.w62;
		state.w117 = state.w66 ^ state.w117;
		state.w117 = state.w38 & ~state.w117;
		state.w66 = state.w120 & ~state.w62;
		state.w66 = state.w136 ^ state.w66;
		state.w97 = state.w97 & ~state.w62;
		state.w97 = state.w91 ^ state.w97;
		state.w97 = state.w38 & ~state.w97;
		state.w87 = state.w87 & ~state.w62;
		state.w87 = state.w120 ^ state.w87;
		state.w91 = state.w62 & ~state.w119;
		state.w91 = state.w121 ^ state.w91;
		state.w151 = state.w151 & ~state.w62;
		state.w151 = state.w30 ^ state.w151;
		state.w97 = state.w151 ^ state.w97;
		state.w97 = state.w46 | state.w97;
		state.w151 = state.w120 & ~state.w62;
		state.w151 = state.w163 ^ state.w151;
		state.w151 = state.w38 & state.w151;
		state.w141 = state.w62 | state.w141;
		state.w141 = state.w77 ^ state.w141;
		state.w151 = state.w141 ^ state.w151;
		state.w97 = state.w151 ^ state.w97;
		state.w11 = state.w97 ^ state.w11;
		state.w65 = state.w65 & ~state.w62;
		state.w65 = state.w154 ^ state.w65;
		state.w31 = state.w65 ^ state.w31;
		// A full set of two-input functions of w31 and w55 is built: OR in w65, w31 & ~w55 in w97
		// and w77, AND in w151, w55 & ~w31 in w141 and w142, and XOR in w136. w141 matches w142
		// because w55 & ~(w55 & w31) is w55 & ~w31.
		state.w65 = state.w31 | state.w55;
		state.w97 = state.w65 & ~state.w55;
		state.w151 = state.w55 & state.w31;
		state.w141 = state.w55 & ~state.w151;
		state.w77 = state.w31 & ~state.w55;
		state.w136 = state.w31 ^ state.w55;
		state.w142 = state.w55 & ~state.w31;
		state.w96 = state.w96 & ~state.w62;
		state.w96 = state.w108 ^ state.w96;
		state.w108 = state.w62 | state.w164;
		state.w108 = state.w126 ^ state.w108;
		state.w108 = state.w38 & ~state.w108;
		state.w108 = state.w87 ^ state.w108;
		state.w84 = state.w62 | state.w84;
		state.w84 = state.w135 ^ state.w84;
		state.w84 = state.w84 ^ state.w130;
		state.w135 = state.w62 & ~state.w0;
		state.w135 = state.w163 ^ state.w135;
		state.w135 = state.w38 & state.w135;
		state.w135 = state.w91 ^ state.w135;
		state.w135 = state.w46 | state.w135;
		state.w135 = state.w108 ^ state.w135;
		state.w9 = state.w135 ^ state.w9;
		// w159 still holds w54 & w121 from the w0/w30 block, so this step picks up that product
		// under the ~w62 mask.
		state.w159 = state.w159 & ~state.w62;
		state.w159 = state.w81 ^ state.w159;
		state.w159 = state.w38 & ~state.w159;
		state.w159 = state.w66 ^ state.w159;
		state.w106 = state.w62 | state.w106;
		state.w106 = state.w119 ^ state.w106;
		state.w117 = state.w106 ^ state.w117;
		state.w79 = state.w62 & ~state.w79;
		state.w79 = state.w154 ^ state.w79;
		state.w27 = state.w79 ^ state.w27;
		state.w79 = state.w0 & ~state.w62;
		state.w79 = state.w143 ^ state.w79;
		state.w79 = state.w38 & ~state.w79;
		state.w144 = state.w144 & ~state.w62;
		state.w144 = state.w147 ^ state.w144;
		state.w41 = state.w144 ^ state.w41;
		// Five fields take w33 & w41 and one takes w33 & ~w41. w106 then becomes (w33 & ~w41) ^
		// w41, which is w33 | w41.
		state.w144 = state.w33 & state.w41;
		state.w147 = state.w33 & state.w41;
		state.w143 = state.w33 & ~state.w41;
		state.w154 = state.w33 & state.w41;
		state.w106 = state.w33 & ~state.w41;
		state.w106 = state.w41 ^ state.w106;
		state.w119 = state.w33 & state.w41;
		state.w66 = state.w33 & state.w41;
		state.w120 = state.w62 | state.w120;
		state.w120 = state.w92 ^ state.w120;
		state.w79 = state.w120 ^ state.w79;
		state.w79 = state.w79 & ~state.w46;
		state.w79 = state.w159 ^ state.w79;
		state.w61 = state.w79 ^ state.w61;
		state.w79 = state.w61 ^ state.w31;
		state.w121 = state.w62 | state.w121;
		state.w121 = state.w164 ^ state.w121;
		state.w121 = state.w38 & ~state.w121;
		state.w121 = state.w96 ^ state.w121;
		state.w121 = state.w46 | state.w121;
		state.w121 = state.w117 ^ state.w121;
		// w121 is settled here. From the w43 block on it serves as a mask, gating many terms with
		// AND and AND-NOT.
		state.w121 = state.w121 ^ state.w59;
		state.w118 = state.w118 | state.w59;
		state.w118 = state.w75 ^ state.w118;
		state.w52 = state.w118 ^ state.w52;
		// w52 is now combined with w28 and w36, with w44, w6 and w60 as masks, in the same
		// product-then-mask pattern used for w60 earlier.
		state.w118 = state.w28 | state.w52;
		state.w118 = state.w36 & ~state.w118;
		state.w118 = state.w52 ^ state.w118;
		state.w75 = state.w52 & ~state.w28;
		state.w117 = state.w52 & ~state.w75;
		state.w96 = state.w44 | state.w117;
		state.w164 = state.w36 & state.w75;
		state.w164 = state.w75 ^ state.w164;
		state.w152 = state.w75 ^ state.w152;
		state.w152 = state.w152 & ~state.w44;
		state.w152 = state.w123 ^ state.w152;
		state.w152 = state.w6 & state.w152;
		state.w159 = state.w36 & state.w75;
		state.w129 = state.w75 ^ state.w129;
		state.w152 = state.w129 ^ state.w152;
		state.w152 = state.w152 & ~state.w60;
		state.w129 = state.w36 & ~state.w52;
		state.w102 = state.w52 ^ state.w102;
		state.w102 = state.w102 & ~state.w44;
		state.w102 = state.w52 ^ state.w102;
		state.w102 = state.w6 & state.w102;
		state.w102 = state.w118 ^ state.w102;
		state.w102 = state.w60 | state.w102;
		state.w118 = state.w52 & ~state.w44;
		state.w118 = state.w164 ^ state.w118;
		state.w118 = state.w6 & state.w118;
		state.w118 = state.w112 ^ state.w118;
		state.w118 = state.w60 | state.w118;
		state.w112 = state.w28 & ~state.w52;
		state.w120 = state.w36 & ~state.w112;
		state.w120 = state.w52 ^ state.w120;
		state.w120 = state.w44 | state.w120;
		state.w120 = state.w159 ^ state.w120;
		state.w120 = state.w6 & state.w120;
		state.w159 = state.w36 & ~state.w112;
		state.w159 = state.w159 & ~state.w44;
		state.w92 = state.w112 & ~state.w44;
		state.w112 = state.w36 & state.w112;
		state.w112 = state.w28 ^ state.w112;
		state.w112 = state.w112 & state.w44;
		state.w112 = state.w6 & ~state.w112;
		state.w81 = state.w28 & state.w52;
		state.w135 = state.w36 & state.w81;
		state.w135 = state.w52 ^ state.w135;
		state.w135 = state.w135 & ~state.w44;
		state.w135 = state.w164 ^ state.w135;
		state.w135 = state.w6 & ~state.w135;
		state.w81 = state.w81 ^ state.w36;
		state.w81 = state.w81 & state.w44;
		state.w81 = state.w123 ^ state.w81;
		state.w81 = state.w6 & state.w81;
		state.w123 = state.w28 ^ state.w52;
		state.w164 = state.w36 & ~state.w123;
		state.w164 = state.w117 ^ state.w164;
		state.w96 = state.w164 ^ state.w96;
		state.w81 = state.w96 ^ state.w81;
		state.w96 = state.w123 ^ state.w36;
		state.w164 = state.w96 ^ state.w44;
		state.w112 = state.w164 ^ state.w112;
		state.w102 = state.w112 ^ state.w102;
		// w3 is updated here. w106 and w102 are taken from it at once, and it is paired with w35
		// further down.
		state.w3 = state.w102 ^ state.w3;
		state.w106 = state.w106 & ~state.w3;
		state.w102 = state.w3 & state.w33;
		state.w129 = state.w123 ^ state.w129;
		state.w159 = state.w129 ^ state.w159;
		state.w135 = state.w159 ^ state.w135;
		state.w118 = state.w135 ^ state.w118;
		state.w5 = state.w118 ^ state.w5;
		// The w5/w51 pair again yields all two-input functions. w159 and w129 both end up as w5 &
		// ~w51, since (w5 | w51) & ~w51 reduces to that, and w164 becomes w51 & ~w5.
		state.w118 = state.w5 ^ state.w51;
		state.w135 = state.w5 | state.w51;
		state.w159 = state.w135 & ~state.w51;
		state.w129 = state.w5 & ~state.w51;
		state.w112 = state.w51 & state.w5;
		state.w164 = state.w51 & ~state.w112;
		state.w117 = state.w36 & state.w123;
		state.w117 = state.w75 ^ state.w117;
		state.w92 = state.w117 ^ state.w92;
		state.w117 = state.w6 & state.w92;
		state.w117 = state.w92 ^ state.w117;
		state.w117 = state.w60 | state.w117;
		state.w117 = state.w81 ^ state.w117;
		state.w23 = state.w117 ^ state.w23;
		state.w79 = state.w79 & ~state.w23;
		state.w117 = state.w36 & ~state.w123;
		state.w117 = state.w123 ^ state.w117;
		state.w117 = state.w44 | state.w117;
		state.w117 = state.w96 ^ state.w117;
		state.w120 = state.w117 ^ state.w120;
		state.w152 = state.w120 ^ state.w152;
		state.w17 = state.w152 ^ state.w17;
		state.w127 = state.w37 & ~state.w127;
		state.w127 = state.w82 ^ state.w127;
		state.w125 = state.w127 ^ state.w125;
		state.w4 = state.w125 ^ state.w4;
		// w4 is the selector for the next block. The forms (w4 | x) ^ y, (x & w4) ^ y and (x &
		// ~w4) ^ y choose per bit between values, and w12 and w58 mask the results.
		state.w149 = state.w4 | state.w149;
		state.w149 = state.w153 ^ state.w149;
		state.w149 = state.w12 & ~state.w149;
		state.w153 = state.w26 & state.w4;
		state.w125 = state.w4 & ~state.w153;
		state.w127 = state.w42 | state.w125;
		state.w127 = state.w153 ^ state.w127;
		state.w82 = state.w58 | state.w127;
		state.w152 = state.w58 | state.w125;
		state.w73 = state.w125 ^ state.w73;
		state.w125 = state.w125 ^ state.w42;
		state.w120 = state.w42 | state.w153;
		state.w120 = state.w4 ^ state.w120;
		state.w99 = state.w153 ^ state.w99;
		state.w99 = state.w58 | state.w99;
		state.w99 = state.w120 ^ state.w99;
		state.w120 = state.w42 | state.w153;
		state.w120 = state.w153 ^ state.w120;
		state.w120 = state.w58 | state.w120;
		state.w117 = state.w42 | state.w153;
		// w96 becomes w12 & ~(w158 ^ (w101 & w4)). w101 and w158 are read here before both are
		// rewritten a few steps on.
		state.w96 = state.w101 & state.w4;
		state.w96 = state.w158 ^ state.w96;
		state.w96 = state.w12 & ~state.w96;
		state.w123 = state.w4 & ~state.w42;
		state.w81 = state.w58 | state.w123;
		state.w81 = state.w125 ^ state.w81;
		state.w101 = state.w101 & ~state.w4;
		state.w101 = state.w137 ^ state.w101;
		state.w149 = state.w101 ^ state.w149;
		state.w158 = state.w4 | state.w158;
		state.w158 = state.w116 ^ state.w158;
		state.w116 = state.w26 & ~state.w4;
		state.w103 = state.w4 | state.w103;
		state.w103 = state.w146 ^ state.w103;
		state.w96 = state.w103 ^ state.w96;
		state.w134 = state.w134 & state.w4;
		state.w134 = state.w137 ^ state.w134;
		state.w137 = state.w26 ^ state.w4;
		state.w117 = state.w137 ^ state.w117;
		state.w117 = state.w117 & ~state.w58;
		state.w103 = state.w137 & ~state.w42;
		state.w101 = state.w42 | state.w137;
		state.w101 = state.w116 ^ state.w101;
		state.w72 = state.w101 ^ state.w72;
		state.w101 = state.w137 & ~state.w42;
		state.w101 = state.w26 ^ state.w101;
		state.w98 = state.w98 & ~state.w4;
		state.w98 = state.w146 ^ state.w98;
		state.w98 = state.w12 & state.w98;
		state.w98 = state.w158 ^ state.w98;
		state.w158 = state.w58 & ~state.w98;
		state.w158 = state.w149 ^ state.w158;
		state.w63 = state.w158 ^ state.w63;
		state.w98 = state.w98 & ~state.w58;
		state.w98 = state.w149 ^ state.w98;
		state.w53 = state.w98 ^ state.w53;
		// w98 and w149 both get w53 | w29. w158 reduces to w53 & ~w29, and w146 is w29 ^ w53.
		state.w98 = state.w53 | state.w29;
		state.w149 = state.w53 | state.w29;
		state.w158 = state.w53 | state.w29;
		state.w158 = state.w29 ^ state.w158;
		state.w146 = state.w29 ^ state.w53;
		state.w100 = state.w100 & ~state.w4;
		state.w100 = state.w162 ^ state.w100;
		state.w100 = state.w12 & state.w100;
		state.w100 = state.w134 ^ state.w100;
		state.w134 = state.w58 | state.w100;
		state.w134 = state.w96 ^ state.w134;
		state.w35 = state.w134 ^ state.w35;
		// These are two-input functions of w3 and w35. w162 is w3 & ~(w3 & ~w35), which is w3 &
		// w35 and the same as w116, and w92 is w3 | (w35 & ~w3), which is w3 | w35. w75/w108 and
		// w87/w126 are duplicate pairs gated by w11.
		state.w134 = state.w3 & ~state.w35;
		state.w162 = state.w3 & ~state.w134;
		state.w116 = state.w35 & state.w3;
		state.w125 = state.w35 & ~state.w3;
		state.w92 = state.w3 | state.w125;
		state.w75 = state.w125 & state.w11;
		state.w108 = state.w125 & state.w11;
		state.w91 = state.w35 ^ state.w3;
		state.w163 = state.w35 | state.w3;
		state.w87 = state.w11 & ~state.w163;
		state.w126 = state.w11 & ~state.w163;
		state.w161 = state.w163 & state.w11;
		state.w100 = state.w100 & state.w58;
		state.w100 = state.w96 ^ state.w100;
		state.w49 = state.w100 ^ state.w49;
		state.w100 = state.w4 & ~state.w42;
		state.w100 = state.w137 ^ state.w100;
		state.w120 = state.w100 ^ state.w120;
		state.w100 = state.w4 & ~state.w26;
		state.w96 = state.w100 & ~state.w42;
		state.w96 = state.w153 ^ state.w96;
		state.w155 = state.w100 & ~state.w42;
		state.w155 = state.w100 ^ state.w155;
		state.w117 = state.w155 ^ state.w117;
		state.w100 = state.w100 & ~state.w42;
		state.w100 = state.w137 ^ state.w100;
		state.w82 = state.w100 ^ state.w82;
		state.w100 = state.w4 & ~state.w42;
		state.w100 = state.w153 ^ state.w100;
		state.w100 = state.w100 & ~state.w58;
		// w153 is rewritten to w4 | w26 only after its old value w26 & w4 has been used above.
		state.w153 = state.w4 | state.w26;
		state.w100 = state.w153 ^ state.w100;
		state.w137 = state.w153 & ~state.w42;
		state.w137 = state.w153 ^ state.w137;
		state.w137 = state.w58 & state.w137;
		state.w137 = state.w123 ^ state.w137;
		state.w123 = state.w42 | state.w153;
		state.w123 = state.w153 ^ state.w123;
		state.w155 = state.w58 | state.w123;
		state.w155 = state.w127 ^ state.w155;
		state.w152 = state.w123 ^ state.w152;
		state.w127 = state.w123 & state.w58;
		// (w4 | w26) & ~w4 reduces to w26 & ~w4, so w132 is the same as the w26 & ~w4 value
		// computed earlier in w116.
		state.w132 = state.w153 & ~state.w4;
		state.w85 = state.w132 ^ state.w85;
		state.w127 = state.w132 ^ state.w127;
		state.w132 = state.w58 | state.w132;
		state.w132 = state.w123 ^ state.w132;
		state.w103 = state.w153 ^ state.w103;
		state.w103 = state.w58 | state.w103;
		state.w103 = state.w73 ^ state.w103;
		state.w93 = state.w37 & ~state.w93;
		state.w93 = state.w88 ^ state.w93;
		state.w74 = state.w93 ^ state.w74;
		// The updated w2 drives the next block, crossed with w24, w40, w32 and w10. Similar
		// products go into separate fields because each is changed differently afterward.
		state.w2 = state.w74 ^ state.w2;
		state.w74 = state.w26 & ~state.w2;
		state.w74 = state.w2 ^ state.w74;
		state.w93 = state.w2 & ~state.w40;
		state.w88 = state.w2 ^ state.w40;
		state.w73 = state.w2 & ~state.w24;
		state.w153 = state.w73 & ~state.w40;
		state.w122 = state.w73 ^ state.w122;
		state.w122 = state.w32 & ~state.w122;
		state.w73 = state.w2 & ~state.w10;
		state.w123 = state.w40 | state.w2;
		state.w138 = state.w24 & state.w2;
		state.w89 = state.w138 & ~state.w40;
		state.w153 = state.w138 ^ state.w153;
		state.w153 = state.w32 | state.w153;
		state.w123 = state.w138 ^ state.w123;
		state.w123 = state.w123 ^ state.w32;
		state.w150 = state.w2 & ~state.w138;
		state.w111 = state.w40 | state.w150;
		state.w110 = state.w111 & ~state.w32;
		state.w111 = state.w111 | state.w32;
		state.w93 = state.w150 ^ state.w93;
		state.w107 = state.w138 & ~state.w32;
		state.w78 = state.w2 & ~state.w32;
		state.w114 = state.w24 & ~state.w2;
		state.w115 = state.w114 & ~state.w40;
		state.w131 = state.w114 & ~state.w40;
		state.w131 = state.w2 ^ state.w131;
		state.w131 = state.w32 & state.w131;
		state.w131 = state.w150 ^ state.w131;
		state.w95 = state.w114 ^ state.w95;
		state.w95 = state.w95 & ~state.w32;
		state.w114 = state.w24 | state.w2;
		state.w115 = state.w114 ^ state.w115;
		state.w78 = state.w115 ^ state.w78;
		state.w115 = state.w40 | state.w114;
		state.w115 = state.w138 ^ state.w115;
		state.w115 = state.w115 | state.w32;
		state.w115 = state.w114 ^ state.w115;
		state.w114 = state.w40 | state.w114;
		state.w122 = state.w114 ^ state.w122;
		state.w107 = state.w114 ^ state.w107;
		state.w114 = state.w114 | state.w32;
		state.w138 = state.w2 & ~state.w40;
		state.w69 = state.w138 & ~state.w32;
		state.w69 = state.w88 ^ state.w69;
		state.w88 = state.w24 ^ state.w2;
		state.w70 = state.w40 | state.w88;
		state.w70 = state.w70 | state.w32;
		state.w145 = state.w40 | state.w88;
		state.w145 = state.w2 ^ state.w145;
		state.w70 = state.w145 ^ state.w70;
		state.w13 = state.w88 ^ state.w13;
		state.w114 = state.w13 ^ state.w114;
		state.w13 = state.w88 & ~state.w40;
		state.w13 = state.w32 & state.w13;
		state.w13 = state.w138 ^ state.w13;
		state.w67 = state.w88 ^ state.w67;
		state.w95 = state.w67 ^ state.w95;
		state.w89 = state.w88 ^ state.w89;
		state.w153 = state.w89 ^ state.w153;
		state.w88 = state.w88 ^ state.w40;
		state.w110 = state.w88 ^ state.w110;
		// In this step w37 is the masked operand rather than the selector: the result is (w113 &
		// ~w37) ^ w133, which then gates w130 and w140.
		state.w113 = state.w113 & ~state.w37;
		state.w113 = state.w133 ^ state.w113;
		state.w130 = state.w113 & ~state.w130;
		state.w130 = state.w140 ^ state.w130;
		state.w140 = state.w59 & state.w130;
		state.w140 = state.w18 ^ state.w140;
		state.w34 = state.w140 ^ state.w34;
		state.w103 = state.w34 | state.w103;
		state.w103 = state.w85 ^ state.w103;
		state.w132 = state.w132 & ~state.w34;
		state.w132 = state.w127 ^ state.w132;
		state.w132 = state.w50 & ~state.w132;
		// The updated w34 is crossed with w26, w2 and w10, and w86, w105 and w50 gate the results.
		state.w127 = state.w26 & state.w34;
		state.w85 = state.w127 & ~state.w10;
		state.w140 = state.w34 | state.w2;
		state.w113 = state.w140 | state.w10;
		state.w133 = state.w140 & ~state.w2;
		// w88, w89 and w133 all take w26 & ~w133 from the old w133. w133 is written third so the
		// first two still read its earlier value.
		state.w88 = state.w26 & ~state.w133;
		state.w89 = state.w26 & ~state.w133;
		state.w133 = state.w26 & ~state.w133;
		state.w133 = state.w2 ^ state.w133;
		state.w133 = state.w133 & ~state.w10;
		state.w67 = state.w26 & ~state.w140;
		state.w67 = state.w10 | state.w67;
		state.w138 = state.w2 & state.w34;
		state.w89 = state.w138 ^ state.w89;
		state.w145 = state.w89 & ~state.w10;
		state.w157 = state.w2 & ~state.w138;
		state.w71 = state.w26 & state.w138;
		state.w71 = state.w138 ^ state.w71;
		state.w113 = state.w71 ^ state.w113;
		state.w152 = state.w152 & ~state.w34;
		state.w152 = state.w81 ^ state.w152;
		state.w152 = state.w50 & ~state.w152;
		state.w152 = state.w103 ^ state.w152;
		state.w47 = state.w152 ^ state.w47;
		state.w152 = state.w47 & state.w65;
		state.w101 = state.w101 & ~state.w34;
		state.w101 = state.w137 ^ state.w101;
		state.w101 = state.w50 & ~state.w101;
		state.w137 = state.w34 & ~state.w2;
		state.w103 = state.w26 & state.w137;
		state.w103 = state.w138 ^ state.w103;
		state.w85 = state.w103 ^ state.w85;
		// w86 gates these terms per bit, and w105 masks the result with AND-NOT here and with OR
		// further on.
		state.w85 = state.w86 & state.w85;
		state.w85 = state.w113 ^ state.w85;
		state.w85 = state.w85 & ~state.w105;
		state.w103 = state.w86 & state.w103;
		state.w113 = state.w26 & state.w137;
		state.w113 = state.w140 ^ state.w113;
		state.w113 = state.w113 | state.w10;
		state.w113 = state.w74 ^ state.w113;
		state.w113 = state.w86 & ~state.w113;
		state.w96 = state.w34 | state.w96;
		state.w96 = state.w120 ^ state.w96;
		state.w101 = state.w96 ^ state.w101;
		state.w21 = state.w101 ^ state.w21;
		state.w101 = state.w5 ^ state.w21;
		// w96 and w101 both take w29 & ~w101, reading the w5 ^ w21 value stored just above. w101
		// has to be written last.
		state.w96 = state.w29 & ~state.w101;
		state.w101 = state.w29 & ~state.w101;
		state.w120 = state.w21 & ~state.w5;
		state.w120 = state.w5 ^ state.w120;
		state.w74 = state.w26 & ~state.w34;
		state.w74 = state.w138 ^ state.w74;
		state.w145 = state.w74 ^ state.w145;
		state.w145 = state.w86 & ~state.w145;
		state.w74 = state.w26 & ~state.w34;
		state.w74 = state.w2 ^ state.w74;
		state.w74 = state.w74 & ~state.w10;
		state.w74 = state.w89 ^ state.w74;
		state.w74 = state.w86 & state.w74;
		state.w89 = state.w2 & ~state.w34;
		state.w138 = state.w26 & state.w89;
		state.w138 = state.w34 ^ state.w138;
		state.w138 = state.w138 | state.w10;
		state.w140 = state.w89 ^ state.w26;
		state.w81 = state.w10 & state.w140;
		state.w81 = state.w127 ^ state.w81;
		state.w81 = state.w86 & state.w81;
		state.w127 = state.w140 & ~state.w10;
		state.w73 = state.w140 ^ state.w73;
		state.w74 = state.w73 ^ state.w74;
		state.w74 = state.w74 & ~state.w105;
		state.w89 = state.w26 & state.w89;
		state.w138 = state.w89 ^ state.w138;
		state.w138 = state.w86 & state.w138;
		state.w89 = state.w34 ^ state.w2;
		state.w73 = state.w26 & ~state.w89;
		state.w73 = state.w137 ^ state.w73;
		state.w73 = state.w10 & state.w73;
		state.w73 = state.w71 ^ state.w73;
		state.w73 = state.w86 & ~state.w73;
		state.w127 = state.w89 ^ state.w127;
		state.w81 = state.w127 ^ state.w81;
		state.w81 = state.w81 | state.w105;
		state.w127 = state.w89 ^ state.w10;
		state.w145 = state.w127 ^ state.w145;
		state.w74 = state.w145 ^ state.w74;
		// The updated w39 is crossed with w31, w61, w65, w97 and w55, with w47 and w63 as masks
		// and w23 ORed into some terms.
		state.w39 = state.w74 ^ state.w39;
		state.w74 = state.w39 | state.w31;
		state.w74 = state.w74 & ~state.w47;
		state.w145 = state.w31 & ~state.w39;
		state.w152 = state.w145 ^ state.w152;
		state.w152 = state.w63 & ~state.w152;
		state.w145 = state.w39 | state.w31;
		state.w145 = state.w65 ^ state.w145;
		state.w127 = state.w145 & state.w47;
		state.w145 = state.w145 & state.w47;
		state.w71 = state.w39 | state.w31;
		state.w71 = state.w151 ^ state.w71;
		state.w137 = state.w47 & ~state.w71;
		state.w136 = state.w39 | state.w136;
		state.w136 = state.w31 ^ state.w136;
		state.w128 = state.w61 & ~state.w39;
		state.w128 = state.w61 ^ state.w128;
		state.w160 = state.w128 & ~state.w31;
		state.w94 = state.w128 & ~state.w23;
		state.w68 = state.w65 & ~state.w39;
		state.w68 = state.w97 ^ state.w68;
		state.w145 = state.w68 ^ state.w145;
		state.w145 = state.w63 & ~state.w145;
		state.w68 = state.w39 | state.w61;
		state.w68 = state.w61 ^ state.w68;
		state.w76 = state.w68 & state.w31;
		state.w68 = state.w68 & state.w31;
		state.w64 = state.w39 | state.w141;
		state.w80 = state.w47 | state.w64;
		state.w80 = state.w71 ^ state.w80;
		state.w152 = state.w80 ^ state.w152;
		state.w127 = state.w64 ^ state.w127;
		state.w127 = state.w63 & ~state.w127;
		state.w141 = state.w39 | state.w141;
		state.w141 = state.w65 ^ state.w141;
		state.w137 = state.w141 ^ state.w137;
		state.w64 = state.w31 & ~state.w39;
		state.w64 = state.w142 ^ state.w64;
		state.w64 = state.w64 & ~state.w47;
		state.w64 = state.w141 ^ state.w64;
		state.w64 = state.w63 & state.w64;
		state.w80 = state.w77 & ~state.w39;
		state.w80 = state.w55 ^ state.w80;
		state.w74 = state.w80 ^ state.w74;
		state.w145 = state.w74 ^ state.w145;
		state.w74 = state.w77 & ~state.w39;
		state.w71 = state.w39 | state.w61;
		state.w71 = state.w31 & ~state.w71;
		state.w71 = state.w23 | state.w71;
		state.w124 = state.w39 | state.w65;
		state.w56 = state.w39 | state.w97;
		state.w56 = state.w151 ^ state.w56;
		state.w56 = state.w47 & ~state.w56;
		state.w56 = state.w124 ^ state.w56;
		state.w64 = state.w56 ^ state.w64;
		// w65 and w97 are read in their earlier roles up to this point. They are now XOR-ed with
		// w39 and rebuilt, so all earlier uses must stay above.
		state.w65 = state.w65 ^ state.w39;
		state.w65 = state.w65 & state.w47;
		state.w56 = state.w39 | state.w97;
		state.w56 = state.w97 ^ state.w56;
		state.w65 = state.w56 ^ state.w65;
		state.w65 = state.w63 & state.w65;
		state.w124 = state.w56 & ~state.w47;
		state.w124 = state.w141 ^ state.w124;
		state.w127 = state.w124 ^ state.w127;
		state.w77 = state.w77 & ~state.w39;
		state.w77 = state.w151 ^ state.w77;
		state.w151 = state.w47 & ~state.w77;
		state.w151 = state.w136 ^ state.w151;
		state.w136 = state.w39 | state.w55;
		state.w136 = state.w47 & ~state.w136;
		state.w136 = state.w80 ^ state.w136;
		state.w65 = state.w136 ^ state.w65;
		state.w136 = state.w39 | state.w61;
		state.w80 = state.w47 & ~state.w39;
		state.w80 = state.w74 ^ state.w80;
		state.w80 = state.w63 & ~state.w80;
		state.w80 = state.w151 ^ state.w80;
		state.w151 = state.w61 ^ state.w39;
		state.w160 = state.w151 ^ state.w160;
		state.w160 = state.w23 | state.w160;
		state.w97 = state.w97 ^ state.w39;
		state.w97 = state.w97 & state.w47;
		state.w97 = state.w56 ^ state.w97;
		state.w97 = state.w63 & ~state.w97;
		state.w97 = state.w137 ^ state.w97;
		state.w137 = state.w142 ^ state.w39;
		state.w137 = state.w47 & ~state.w137;
		state.w137 = state.w77 ^ state.w137;
		state.w137 = state.w63 & state.w137;
		state.w142 = state.w142 & ~state.w39;
		state.w142 = state.w31 ^ state.w142;
		state.w142 = state.w47 & ~state.w142;
		state.w137 = state.w142 ^ state.w137;
		state.w142 = state.w61 & ~state.w39;
		state.w142 = state.w31 | state.w142;
		state.w142 = state.w151 ^ state.w142;
		state.w142 = state.w23 | state.w142;
		// w88 and w67 from the w2 block are folded into w113 here, before w67 is reused for w10 &
		// w89.
		state.w88 = state.w89 ^ state.w88;
		state.w67 = state.w88 ^ state.w67;
		state.w113 = state.w67 ^ state.w113;
		state.w67 = state.w10 & state.w89;
		state.w67 = state.w140 ^ state.w67;
		state.w138 = state.w67 ^ state.w138;
		state.w81 = state.w138 ^ state.w81;
		// The updated w43 is crossed with w5, w51, w112, w118, w129, w135 and w159. w121, w35 and
		// w27 act as the masks that select among the terms.
		state.w43 = state.w81 ^ state.w43;
		state.w81 = state.w135 & ~state.w43;
		state.w138 = state.w135 & ~state.w43;
		state.w138 = state.w159 ^ state.w138;
		state.w67 = state.w121 & state.w138;
		state.w140 = state.w112 & ~state.w43;
		state.w140 = state.w121 & state.w140;
		state.w88 = state.w129 & ~state.w43;
		state.w88 = state.w164 ^ state.w88;
		state.w88 = state.w35 & ~state.w88;
		state.w77 = state.w43 | state.w5;
		state.w77 = state.w51 ^ state.w77;
		state.w77 = state.w121 & state.w77;
		state.w56 = state.w5 & ~state.w43;
		state.w56 = state.w51 ^ state.w56;
		state.w74 = state.w5 & ~state.w43;
		state.w74 = state.w135 ^ state.w74;
		state.w74 = state.w121 & state.w74;
		state.w124 = state.w5 & ~state.w43;
		state.w124 = state.w159 ^ state.w124;
		state.w74 = state.w124 ^ state.w74;
		state.w74 = state.w35 & ~state.w74;
		state.w124 = state.w43 | state.w112;
		state.w141 = state.w121 & ~state.w124;
		state.w104 = state.w129 ^ state.w43;
		state.w140 = state.w104 ^ state.w140;
		state.w104 = state.w135 & ~state.w43;
		state.w104 = state.w5 ^ state.w104;
		state.w104 = state.w104 | state.w121;
		state.w104 = state.w56 ^ state.w104;
		state.w139 = state.w118 ^ state.w43;
		state.w139 = state.w121 & state.w139;
		state.w139 = state.w81 ^ state.w139;
		state.w139 = state.w35 & ~state.w139;
		state.w139 = state.w104 ^ state.w139;
		state.w104 = state.w43 | state.w118;
		state.w104 = state.w121 & state.w104;
		state.w104 = state.w138 ^ state.w104;
		state.w88 = state.w104 ^ state.w88;
		state.w104 = state.w5 & ~state.w43;
		state.w104 = state.w118 ^ state.w104;
		state.w104 = state.w121 & ~state.w104;
		state.w129 = state.w129 & ~state.w43;
		state.w129 = state.w135 ^ state.w129;
		state.w135 = state.w43 | state.w5;
		state.w135 = state.w112 ^ state.w135;
		state.w135 = state.w135 | state.w121;
		state.w135 = state.w124 ^ state.w135;
		state.w135 = state.w35 & state.w135;
		state.w135 = state.w140 ^ state.w135;
		state.w135 = state.w27 & ~state.w135;
		state.w159 = state.w43 | state.w159;
		state.w159 = state.w112 ^ state.w159;
		state.w67 = state.w159 ^ state.w67;
		state.w159 = state.w164 ^ state.w43;
		state.w140 = state.w121 & state.w159;
		state.w140 = state.w56 ^ state.w140;
		state.w56 = state.w159 ^ state.w121;
		state.w74 = state.w56 ^ state.w74;
		state.w135 = state.w74 ^ state.w135;
		// The XOR with w86 comes after all the w43-dependent terms have been folded into w135.
		state.w135 = state.w135 ^ state.w86;
		state.w159 = state.w121 & ~state.w159;
		state.w159 = state.w129 ^ state.w159;
		state.w159 = state.w35 & state.w159;
		state.w159 = state.w164 ^ state.w159;
		state.w159 = state.w27 & ~state.w159;
		state.w164 = state.w5 & ~state.w43;
		state.w164 = state.w5 ^ state.w164;
		state.w104 = state.w164 ^ state.w104;
		state.w104 = state.w35 & ~state.w104;
		state.w104 = state.w67 ^ state.w104;
		state.w159 = state.w104 ^ state.w159;
		state.w46 = state.w159 ^ state.w46;
		state.w159 = state.w43 | state.w51;
		state.w159 = state.w112 ^ state.w159;
		state.w77 = state.w159 ^ state.w77;
		state.w77 = state.w35 & ~state.w77;
		state.w77 = state.w140 ^ state.w77;
		state.w77 = state.w77 & state.w27;
		state.w77 = state.w139 ^ state.w77;
		state.w6 = state.w77 ^ state.w6;
		state.w77 = state.w43 | state.w5;
		state.w141 = state.w77 ^ state.w141;
		state.w118 = state.w118 & ~state.w43;
		state.w118 = state.w35 & state.w118;
		state.w118 = state.w141 ^ state.w118;
		state.w118 = state.w27 & state.w118;
		state.w118 = state.w88 ^ state.w118;
		state.w20 = state.w118 ^ state.w20;
		// w89 still holds w34 ^ w2 here, so this gives w157 ^ (w26 & (w34 ^ w2)), with w157 still
		// holding w2 & ~w138 from the w34 block.
		state.w89 = state.w26 & state.w89;
		state.w89 = state.w157 ^ state.w89;
		state.w103 = state.w89 ^ state.w103;
		state.w103 = state.w105 | state.w103;
		state.w103 = state.w113 ^ state.w103;
		state.w45 = state.w103 ^ state.w45;
		// The last steps derive two-input functions of w45, w53 and w29. w113 becomes (w53 | w45 |
		// w29) ^ w29, which is (w53 | w45) & ~w29. w89 becomes w53 & ~w45 and w157 becomes w45 &
		// ~w53, and these results are left in the state without being read again here.
		state.w103 = state.w45 | state.w29;
		state.w113 = state.w53 | state.w103;
		state.w113 = state.w29 ^ state.w113;
		state.w89 = state.w53 | state.w45;
		state.w89 = state.w45 ^ state.w89;
		state.w157 = state.w45 & ~state.w53;
	}
}
