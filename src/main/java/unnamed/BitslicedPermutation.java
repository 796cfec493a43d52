/*
 * Applies a fixed boolean circuit to the numbered word fields of a CipherState object that the
 * instance holds by reference. The circuit is written as one straight-line run of bitwise AND, OR,
 * XOR and NOT assignments. Because every operator is bitwise, each bit position of the words is
 * computed independently, so one call evaluates the same circuit on as many parallel lanes as the
 * words have bits. The fields are read and overwritten in place, so a field's meaning changes
 * partway through and the exact order of the assignments is part of the result. Each call starts
 * from whatever the previous call or other code left in the state.
 */
package unnamed;

/**
 * Holds no data of its own beyond the state reference, so two instances built on the same
 * CipherState act on the same words, and calling processBlock twice applies the circuit twice.
 */
final class BitslicedPermutation implements RoundFunction{
	/**
	 * Target of every call; only the constructor assigns it, and processBlock reads and writes its
	 * fields directly rather than through local copies, so other holders of the same object see
	 * each change as soon as it is made.
	 */
	private CipherState state; 
	
	/**
	 * Keeps the given reference; no copy is made here. A null state is not rejected at this point,
	 * and the first field access in processBlock then throws NullPointerException.
	 */
	BitslicedPermutation(CipherState state) {
		this.state = state;
	}

	// One round of a bitsliced boolean circuit over the shared state words; the byte arrays are not read or written.
	@Override
	public final void processBlock(byte[] input, byte[] output) {
		// In what follows, an entry value means the value a field had when the call began. These
		// three steps give slice0 = ((slice1 ^ slice0) & ~slice2) ^ slice3 from entry values: with
		// slice0=1, slice1=0, slice2=0, slice3=0 the bit becomes 1, but a set slice2 bit masks the
		// XOR and leaves only slice3.
		state.slice0 = state.slice1 ^ state.slice0; 
		state.slice0 = ( state.slice0) & (~ state.slice2); 
		state.slice0 = state.slice3 ^ state.slice0; 
		// Folds the new slice0 into slice7: slice7 ^= slice6 ^ (slice5 & ~(slice0 ^ slice4)). With
		// slice0=1, slice4=1, slice5=1, slice6=0 and slice7=0, the inner XOR is 0, its complement
		// 1, and slice7 ends as 1.
		state.slice4 = state.slice0 ^ state.slice4; 
		state.slice4 = ( state.slice5) & (~ state.slice4); 
		state.slice4 = state.slice6 ^ state.slice4; 
		state.slice7 = state.slice4 ^ state.slice7; 
		// From here slice4, slice6, slice5, slice0, slice3 and slice1 are temporaries built from
		// the updated slice7, entry slice8 and entry slice9; each had its entry value consumed in
		// the steps above. slice1 comes out as slice8 & ~slice7, because slice3 is slice7 &
		// slice8.
		state.slice4 = ( state.slice7) & (~ state.slice8); 
		state.slice6 = ( state.slice9) & ( state.slice4); 
		state.slice5 = ( state.slice9) & (~ state.slice7); 
		state.slice0 = ( state.slice9) & ( state.slice7); 
		state.slice3 = ( state.slice7) & ( state.slice8); 
		state.slice1 = ( state.slice8) & (~ state.slice3); 
		state.slice10 = state.slice3 ^ state.slice10; 
		// Gives slice0 = (slice7 & slice8) ^ (slice9 & slice7), that is slice7 & (slice8 ^
		// slice9): with slice7=1, slice8=1 and slice9=0 the bit is 1, and with slice8=slice9=1 it
		// is 0.
		state.slice0 = state.slice3 ^ state.slice0; 
		// slice11 must take the AND with slice0 before the next step ORs slice12 into slice0;
		// swapping the two would make slice11 equal to slice12 alone.
		state.slice11 = ( state.slice12) & ( state.slice0); 
		state.slice0 = ( state.slice0) | ( state.slice12); 
		// slice13 = ((slice9 & slice3) ^ slice7) | slice12, which reduces to (slice7 & ~(slice9 &
		// slice8)) | slice12; with slice7, slice8 and slice9 all set and slice12 clear the result
		// is 0.
		state.slice13 = ( state.slice9) & ( state.slice3); 
		state.slice13 = state.slice7 ^ state.slice13; 
		state.slice13 = ( state.slice13) | ( state.slice12); 
		// slice14 becomes its entry value XOR slice3. It is then combined with the updated slice10
		// in two ways: when slice12=1, slice15 = slice10 ^ slice14 and slice16 = ~slice10; when
		// slice12=0, slice15 = slice10 and slice16 = slice10 ^ slice14.
		state.slice14 = state.slice3 ^ state.slice14; 
		state.slice15 = ( state.slice12) & ( state.slice14); 
		state.slice15 = state.slice10 ^ state.slice15; 
		state.slice16 = ( state.slice14) | ( state.slice12); 
		state.slice16 = state.slice10 ^ state.slice16; 
		// slice17 = ((slice12 & (slice7 ^ slice17)) ^ slice14) & ~slice18. This reads the XORed
		// slice14, so it has to come before slice14 is overwritten with slice7 | slice8 just
		// below; entry slice18 acts as a clearing mask.
		state.slice17 = state.slice7 ^ state.slice17; 
		state.slice17 = ( state.slice12) & ( state.slice17); 
		state.slice17 = state.slice14 ^ state.slice17; 
		state.slice17 = ( state.slice17) & (~ state.slice18); 
		state.slice14 = ( state.slice7) | ( state.slice8); 
		// slice10 is reused as slice12 & (slice8 ^ (slice9 & ~(slice7 | slice8))); its earlier
		// value was consumed by the slice15 and slice16 steps. With slice7=0, slice8=0, slice9=1
		// and slice12=1 the result is 1.
		state.slice10 = ( state.slice9) & (~ state.slice14); 
		state.slice10 = state.slice8 ^ state.slice10; 
		state.slice10 = ( state.slice12) & ( state.slice10); 
		// slice19 = slice1 ^ (slice9 & slice14) with slice14 = slice7 | slice8. slice20 is then
		// slice21 ^ (slice12 | slice19), and slice10 later absorbs slice19 before being masked by
		// ~slice18.
		state.slice19 = ( state.slice9) & ( state.slice14); 
		state.slice19 = state.slice1 ^ state.slice19; 
		state.slice20 = ( state.slice12) | ( state.slice19); 
		state.slice20 = state.slice21 ^ state.slice20; 
		state.slice10 = state.slice19 ^ state.slice10; 
		state.slice10 = ( state.slice10) & (~ state.slice18); 
		// The product slice9 & slice14 is formed again because slice19 no longer holds it after
		// the XOR above. It must come before the next step, which narrows slice14 to (slice7 |
		// slice8) & ~slice8 = slice7 & ~slice8: 1 for slice7=1, slice8=0, and 0 whenever slice8 is
		// set.
		state.slice19 = ( state.slice9) & ( state.slice14); 
		state.slice14 = ( state.slice14) & (~ state.slice8); 
		state.slice19 = state.slice14 ^ state.slice19; 
		state.slice19 = ( state.slice12) | ( state.slice19); 
		// slice21's entry value was consumed when slice20 was formed, so it is free here to hold
		// (slice4 ^ (slice9 & ~slice14)) & ~slice12.
		state.slice21 = ( state.slice9) & (~ state.slice14); 
		state.slice21 = state.slice4 ^ state.slice21; 
		state.slice21 = ( state.slice21) & (~ state.slice12); 
		// slice22 = slice8 & ~slice7 is XORed into slice23. The updated slice23 then feeds two
		// outputs: slice24 = slice20 ^ (slice18 | (slice5 ^ (slice23 & ~slice12))), and slice20 is
		// rebuilt afterwards from slice7 instead of slice5. slice24 must be computed first because
		// it reads the old slice20.
		state.slice22 = ( state.slice8) & (~ state.slice7); 
		state.slice23 = state.slice22 ^ state.slice23; 
		state.slice24 = ( state.slice23) & (~ state.slice12); 
		state.slice24 = state.slice5 ^ state.slice24; 
		state.slice24 = ( state.slice18) | ( state.slice24); 
		state.slice24 = state.slice20 ^ state.slice24; 
		state.slice20 = ( state.slice23) & (~ state.slice12); 
		state.slice20 = state.slice7 ^ state.slice20; 
		state.slice20 = ( state.slice18) | ( state.slice20); 
		state.slice5 = ( state.slice9) & ( state.slice22); 
		state.slice5 = state.slice14 ^ state.slice5; 
		state.slice21 = state.slice5 ^ state.slice21; 
		state.slice21 = ( state.slice18) | ( state.slice21); 
		// slice14 now holds slice7 ^ slice8, using entry slice8. That slice8 is updated much
		// later, but this stored XOR is not refreshed, so later uses of slice14 still see the
		// earlier slice8.
		state.slice14 = state.slice7 ^ state.slice8; 
		state.slice6 = state.slice14 ^ state.slice6; 
		state.slice13 = state.slice6 ^ state.slice13; 
		state.slice17 = state.slice13 ^ state.slice17; 
		state.slice13 = ( state.slice9) & (~ state.slice14); 
		state.slice13 = state.slice1 ^ state.slice13; 
		state.slice19 = state.slice13 ^ state.slice19; 
		state.slice21 = state.slice19 ^ state.slice21; 
		state.slice19 = ( state.slice9) & (~ state.slice14); 
		state.slice19 = state.slice4 ^ state.slice19; 
		state.slice19 = ( state.slice12) & ( state.slice19); 
		state.slice19 = state.slice23 ^ state.slice19; 
		state.slice19 = ( state.slice19) & (~ state.slice18); 
		state.slice19 = state.slice15 ^ state.slice19; 
		// slice25 still has its entry value here and in the other early reads; it is updated only
		// once in the call, much further down, so these steps and the later ones see different
		// slice25 words.
		state.slice19 = ( state.slice25) & (~ state.slice19); 
		state.slice15 = ( state.slice9) & ( state.slice14); 
		state.slice15 = state.slice4 ^ state.slice15; 
		state.slice15 = ( state.slice15) & (~ state.slice12); 
		state.slice15 = state.slice3 ^ state.slice15; 
		state.slice15 = ( state.slice15) & (~ state.slice18); 
		state.slice15 = state.slice16 ^ state.slice15; 
		state.slice15 = ( state.slice15) & ( state.slice25); 
		state.slice15 = state.slice21 ^ state.slice15; 
		// First of many steps with the shape x = result ^ x: the circuit output in slice15 is
		// XORed into slice26. Steps after this read the updated slice26, so outputs feed later
		// parts of the circuit and moving a step changes everything that follows it.
		state.slice26 = state.slice15 ^ state.slice26; 
		state.slice27 = ( state.slice27) & ( state.slice26); 
		state.slice27 = state.slice28 ^ state.slice27; 
		// slice28 is overwritten with slice26 & slice29 only after the previous step has read its
		// entry value to form slice27. Swapping these two would change slice27.
		state.slice28 = ( state.slice26) & ( state.slice29); 
		state.slice28 = state.slice30 ^ state.slice28; 
		state.slice31 = ( state.slice26) & ( state.slice31); 
		state.slice31 = state.slice32 ^ state.slice31; 
		state.slice31 = ( state.slice33) & ( state.slice31); 
		state.slice34 = ( state.slice26) | ( state.slice34); 
		state.slice34 = state.slice29 ^ state.slice34; 
		state.slice31 = state.slice34 ^ state.slice31; 
		// slice9 is read here with its entry value; it keeps that value until it is reused as a
		// temporary after slice87 is updated.
		state.slice31 = state.slice31 ^ state.slice9; 
		// Splits the updated slice31 against slice35 into several masks: slice34 = slice31 &
		// slice35, slice29 = slice35 & ~slice31, slice32 = slice31 & ~slice35, slice15 = slice31 ^
		// slice35, slice21 = slice31 | slice35, slice16 = slice35 & ~slice31. With slice31=1 and
		// slice35=0 these are 0, 0, 1, 1, 1, 0.
		state.slice34 = ( state.slice31) & ( state.slice35); 
		state.slice29 = ( state.slice35) & (~ state.slice34); 
		state.slice32 = ( state.slice31) & (~ state.slice35); 
		state.slice30 = ( state.slice36) & ( state.slice31); 
		state.slice15 = state.slice31 ^ state.slice35; 
		state.slice21 = ( state.slice35) | ( state.slice31); 
		state.slice16 = ( state.slice35) & (~ state.slice31); 
		state.slice37 = ( state.slice26) & (~ state.slice37); 
		state.slice37 = state.slice38 ^ state.slice37; 
		state.slice37 = ( state.slice33) & (~ state.slice37); 
		state.slice37 = state.slice27 ^ state.slice37; 
		state.slice39 = state.slice37 ^ state.slice39; 
		// The OR followed by XOR with slice40 gives slice39 & ~slice40: 1 only when slice39=1 and
		// slice40=0, since (a | b) ^ b clears exactly the bits of b.
		state.slice37 = state.slice39 | state.slice40; 
		state.slice37 = state.slice40 ^ state.slice37; 
		state.slice37 = ( state.slice37) & (~ state.slice41); 
		// slice27 was last read when slice37 was formed, so it can now hold the complement of the
		// updated slice39.
		state.slice27 = ~ state.slice39; 
		state.slice38 = ( state.slice40) & (~ state.slice39); 
		state.slice38 = state.slice41 | state.slice38; 
		// slice4 = slice40 ^ slice39 is kept past this point; it is read again when slice140 is
		// completed in the slice134 block. slice13 takes slice39 | slice40 here, the same value
		// that the slice37 steps started from.
		state.slice4 = state.slice40 ^ state.slice39; 
		state.slice23 = ( state.slice4) & ( state.slice41); 
		state.slice13 = state.slice39 | state.slice40; 
		state.slice42 = ( state.slice42) & ( state.slice26); 
		state.slice42 = state.slice43 ^ state.slice42; 
		state.slice42 = ( state.slice33) & (~ state.slice42); 
		state.slice44 = ( state.slice26) & (~ state.slice44); 
		state.slice44 = state.slice45 ^ state.slice44; 
		state.slice42 = state.slice44 ^ state.slice42; 
		state.slice46 = state.slice42 ^ state.slice46; 
		state.slice42 = ( state.slice46) & (~ state.slice47); 
		state.slice44 = ( state.slice46) & (~ state.slice47); 
		state.slice48 = ( state.slice48) & ( state.slice26); 
		state.slice48 = state.slice49 ^ state.slice48; 
		state.slice48 = ( state.slice33) & (~ state.slice48); 
		state.slice48 = state.slice28 ^ state.slice48; 
		state.slice50 = state.slice48 ^ state.slice50; 
		state.slice48 = ( state.slice51) & (~ state.slice50); 
		// slice28, last read when slice48 was built, is reused for ~slice50 after slice50 takes
		// its update. slice48 itself is also reused here as slice51 & ~slice50.
		state.slice28 = ~ state.slice50; 
		state.slice49 = ( state.slice9) & (~ state.slice14); 
		state.slice49 = state.slice8 ^ state.slice49; 
		state.slice49 = ( state.slice49) | ( state.slice12); 
		state.slice49 = state.slice5 ^ state.slice49; 
		state.slice10 = state.slice49 ^ state.slice10; 
		state.slice19 = state.slice10 ^ state.slice19; 
		// slice2 takes its first update here; its entry value was read only at the very start.
		// Many of the following steps select on the new slice2: slice52 = slice53 ^ (slice52 &
		// ~slice2) equals slice53 when slice2=1 and slice53 ^ slice52 when slice2=0.
		state.slice2 = state.slice19 ^ state.slice2; 
		state.slice52 = ( state.slice52) & (~ state.slice2); 
		state.slice52 = state.slice53 ^ state.slice52; 
		// slice53 is overwritten only after the previous step consumed its entry value. slice54 is
		// read here and when slice60 is formed, both before it is XORed with slice2 further down.
		state.slice53 = ( state.slice2) | ( state.slice54); 
		state.slice53 = state.slice55 ^ state.slice53; 
		state.slice53 = ( state.slice56) & (~ state.slice53); 
		state.slice53 = state.slice57 ^ state.slice53; 
		state.slice53 = ( state.slice53) | ( state.slice58); 
		state.slice59 = ( state.slice59) & (~ state.slice2); 
		state.slice59 = state.slice60 ^ state.slice59; 
		state.slice59 = ( state.slice56) & (~ state.slice59); 
		state.slice61 = ( state.slice2) & (~ state.slice61); 
		state.slice61 = state.slice62 ^ state.slice61; 
		state.slice60 = ( state.slice54) & (~ state.slice2); 
		state.slice60 = state.slice62 ^ state.slice60; 
		state.slice63 = ( state.slice2) | ( state.slice63); 
		state.slice63 = state.slice64 ^ state.slice63; 
		state.slice63 = ( state.slice56) & (~ state.slice63); 
		state.slice63 = state.slice61 ^ state.slice63; 
		state.slice65 = ( state.slice2) | ( state.slice65); 
		state.slice65 = state.slice66 ^ state.slice65; 
		state.slice65 = ( state.slice65) & ( state.slice56); 
		state.slice65 = state.slice60 ^ state.slice65; 
		state.slice65 = ( state.slice65) | ( state.slice58); 
		state.slice65 = state.slice63 ^ state.slice65; 
		// slice67 takes its update; the following steps use it as a selector over the
		// slice31/slice35 masks. For instance, slice63 = slice31 ^ (slice67 & ~slice31) reduces to
		// slice31 | slice67.
		state.slice67 = state.slice65 ^ state.slice67; 
		state.slice65 = ( state.slice67) & (~ state.slice31); 
		state.slice65 = state.slice16 ^ state.slice65; 
		state.slice65 = ( state.slice36) & ( state.slice65); 
		state.slice63 = ( state.slice67) & (~ state.slice31); 
		state.slice63 = state.slice31 ^ state.slice63; 
		state.slice65 = state.slice63 ^ state.slice65; 
		state.slice60 = ( state.slice67) & ( state.slice34); 
		state.slice60 = state.slice15 ^ state.slice60; 
		state.slice30 = state.slice60 ^ state.slice30; 
		state.slice66 = ( state.slice67) & (~ state.slice34); 
		state.slice61 = ( state.slice66) & (~ state.slice36); 
		state.slice61 = state.slice60 ^ state.slice61; 
		state.slice66 = state.slice36 | state.slice66; 
		state.slice66 = state.slice63 ^ state.slice66; 
		state.slice63 = ( state.slice67) & (~ state.slice21); 
		state.slice63 = state.slice21 ^ state.slice63; 
		state.slice63 = ( state.slice63) | ( state.slice36); 
		state.slice60 = ( state.slice67) & ( state.slice21); 
		state.slice60 = state.slice32 ^ state.slice60; 
		state.slice64 = ( state.slice67) & ( state.slice31); 
		state.slice64 = state.slice15 ^ state.slice64; 
		state.slice15 = ( state.slice67) & (~ state.slice35); 
		state.slice15 = state.slice35 ^ state.slice15; 
		state.slice62 = ( state.slice67) & (~ state.slice35); 
		state.slice62 = ( state.slice62) & (~ state.slice36); 
		state.slice62 = state.slice15 ^ state.slice62; 
		state.slice15 = ( state.slice67) & ( state.slice34); 
		state.slice57 = ( state.slice67) & ( state.slice16); 
		state.slice57 = state.slice35 ^ state.slice57; 
		state.slice55 = ( state.slice67) & (~ state.slice34); 
		state.slice55 = state.slice16 ^ state.slice55; 
		state.slice19 = ( state.slice67) & ( state.slice32); 
		state.slice10 = ( state.slice67) & ( state.slice35); 
		state.slice10 = state.slice32 ^ state.slice10; 
		state.slice10 = ( state.slice10) & (~ state.slice36); 
		state.slice10 = state.slice64 ^ state.slice10; 
		state.slice64 = state.slice31 ^ state.slice67; 
		state.slice64 = state.slice64 ^ state.slice36; 
		state.slice29 = state.slice29 ^ state.slice67; 
		state.slice29 = ( state.slice36) & (~ state.slice29); 
		state.slice29 = state.slice15 ^ state.slice29; 
		state.slice21 = ( state.slice67) & (~ state.slice21); 
		state.slice21 = ( state.slice36) | ( state.slice21); 
		state.slice21 = state.slice57 ^ state.slice21; 
		state.slice34 = ( state.slice67) & ( state.slice34); 
		state.slice34 = state.slice35 ^ state.slice34; 
		state.slice34 = ( state.slice36) & ( state.slice34); 
		state.slice34 = state.slice15 ^ state.slice34; 
		// This XOR of slice2 into slice54 has to come after every earlier read of slice54 in this
		// block; the result goes straight into slice59, and slice54 is then reused.
		state.slice54 = state.slice54 ^ state.slice2; 
		state.slice59 = state.slice54 ^ state.slice59; 
		state.slice54 = state.slice2 | state.slice68; 
		state.slice54 = state.slice69 ^ state.slice54; 
		state.slice70 = state.slice54 ^ state.slice70; 
		state.slice70 = ( state.slice70) & (~ state.slice58); 
		state.slice54 = ( state.slice71) & (~ state.slice2); 
		state.slice54 = state.slice72 ^ state.slice54; 
		// slice8 is updated as slice8 ^ slice72 ^ (slice71 & ~slice2), and slice54 then holds its
		// complement. Earlier steps saw entry slice8; later ones, up to its reuse as a temporary,
		// see this value.
		state.slice8 = state.slice54 ^ state.slice8; 
		state.slice54 = ~ state.slice8; 
		state.slice69 = ( state.slice73) & ( state.slice2); 
		state.slice69 = state.slice74 ^ state.slice69; 
		state.slice75 = state.slice69 ^ state.slice75; 
		// Splits the updated slice75 against slice51: slice69 = slice75 & ~slice51, slice57 and
		// slice49 = slice51 & ~slice75, slice32 = slice75 & slice51, slice5 = slice75 ^ slice51,
		// slice1 = slice75 | slice51. With both bits set these are 0, 0, 1, 0, 1, and slice6 and
		// slice43 are 0.
		state.slice69 = ( state.slice75) & (~ state.slice51); 
		state.slice57 = ( state.slice51) & (~ state.slice75); 
		state.slice32 = ( state.slice75) & ( state.slice51); 
		state.slice49 = ( state.slice51) & (~ state.slice32); 
		state.slice5 = state.slice75 ^ state.slice51; 
		state.slice45 = ( state.slice5) & ( state.slice50); 
		state.slice43 = ~ state.slice75; 
		state.slice1 = state.slice75 | state.slice51; 
		state.slice6 = ( state.slice1) & (~ state.slice51); 
		state.slice76 = state.slice2 | state.slice76; 
		state.slice76 = state.slice77 ^ state.slice76; 
		state.slice76 = ( state.slice76) & ( state.slice56); 
		// slice71 was read when slice54 was built; here it is replaced by slice72 ^ (slice2 &
		// ~slice71), then XORed into slice78 and reused for slice78 & slice47.
		state.slice71 = ( state.slice2) & (~ state.slice71); 
		state.slice71 = state.slice72 ^ state.slice71; 
		state.slice78 = state.slice71 ^ state.slice78; 
		state.slice71 = ( state.slice78) & ( state.slice47); 
		state.slice72 = ( state.slice78) & (~ state.slice46); 
		state.slice79 = state.slice2 | state.slice79; 
		state.slice79 = state.slice80 ^ state.slice79; 
		state.slice81 = state.slice79 ^ state.slice81; 
		state.slice70 = state.slice81 ^ state.slice70; 
		state.slice82 = state.slice70 ^ state.slice82; 
		state.slice83 = ( state.slice83) & ( state.slice2); 
		state.slice83 = state.slice68 ^ state.slice83; 
		state.slice83 = ( state.slice56) & (~ state.slice83); 
		state.slice83 = state.slice52 ^ state.slice83; 
		state.slice83 = ( state.slice83) & (~ state.slice58); 
		state.slice83 = state.slice59 ^ state.slice83; 
		state.slice84 = state.slice83 ^ state.slice84; 
		// slice83 is reused as slice84 & slice39 once slice84 has absorbed its update; later the
		// slice145 block rebuilds slice83 from scratch.
		state.slice83 = ( state.slice84) & ( state.slice39); 
		state.slice80 = ( state.slice80) & (~ state.slice2); 
		state.slice80 = state.slice85 ^ state.slice80; 
		state.slice76 = state.slice80 ^ state.slice76; 
		state.slice53 = state.slice76 ^ state.slice53; 
		// The slice7 XORed in here is still the value from its early update with slice4; slice7 is
		// overwritten a few steps below, so moving this step later would pick up a different word.
		state.slice53 = state.slice53 ^ state.slice7; 
		state.slice76 = ( state.slice53) | ( state.slice41); 
		state.slice80 = ( state.slice53) & ( state.slice41); 
		state.slice85 = ~ state.slice53; 
		state.slice73 = ( state.slice2) | ( state.slice73); 
		state.slice73 = state.slice74 ^ state.slice73; 
		state.slice86 = state.slice73 ^ state.slice86; 
		state.slice73 = ~ state.slice86; 
		state.slice14 = ( state.slice9) & ( state.slice14); 
		state.slice14 = state.slice22 ^ state.slice14; 
		state.slice14 = ( state.slice12) & ( state.slice14); 
		// slice7 becomes slice3 ^ (slice9 & ~slice7), with slice3 still slice7 & slice8: with
		// slice7=1, slice8=1 the bit is 1, and with slice7=0, slice9=1 it is also 1.
		state.slice7 = ( state.slice9) & (~ state.slice7); 
		state.slice7 = state.slice3 ^ state.slice7; 
		state.slice14 = state.slice7 ^ state.slice14; 
		state.slice14 = ( state.slice18) | ( state.slice14); 
		state.slice11 = state.slice7 ^ state.slice11; 
		state.slice14 = state.slice11 ^ state.slice14; 
		state.slice14 = ( state.slice25) & (~ state.slice14); 
		state.slice14 = state.slice17 ^ state.slice14; 
		// slice87 takes its update and becomes the main operand of the next block together with
		// entry slice88, slice89, slice90, slice96 and slice97. slice11 was last read just above,
		// so it is free to hold slice14 & slice90.
		state.slice87 = state.slice14 ^ state.slice87; 
		state.slice14 = ( state.slice87) | ( state.slice88); 
		state.slice17 = ( state.slice89) | ( state.slice14); 
		state.slice17 = state.slice87 ^ state.slice17; 
		state.slice11 = ( state.slice14) & ( state.slice90); 
		state.slice14 = ( state.slice90) & (~ state.slice14); 
		state.slice14 = state.slice17 ^ state.slice14; 
		state.slice17 = ( state.slice88) & (~ state.slice87); 
		// slice3 becomes slice88 & ~(slice88 & ~slice87), that is slice88 & slice87: 1 only when
		// both bits are set.
		state.slice3 = ( state.slice88) & (~ state.slice17); 
		state.slice91 = state.slice17 ^ state.slice91; 
		state.slice91 = ( state.slice91) & (~ state.slice90); 
		state.slice91 = state.slice92 ^ state.slice91; 
		state.slice93 = state.slice17 ^ state.slice93; 
		// slice9 is reused from here as slice87 & ~slice88. Every earlier read of slice9 in this
		// call saw its entry value, and none of them may be moved below this point.
		state.slice9 = ( state.slice87) & (~ state.slice88); 
		state.slice12 = ( state.slice90) & (~ state.slice9); 
		state.slice12 = state.slice93 ^ state.slice12; 
		state.slice94 = state.slice12 ^ state.slice94; 
		state.slice95 = state.slice9 ^ state.slice95; 
		state.slice95 = ( state.slice90) & (~ state.slice95); 
		state.slice95 = state.slice3 ^ state.slice95; 
		state.slice95 = ( state.slice96) & (~ state.slice95); 
		state.slice3 = ( state.slice88) | ( state.slice9); 
		state.slice12 = state.slice87 ^ state.slice88; 
		state.slice93 = ( state.slice12) & (~ state.slice89); 
		state.slice93 = state.slice12 ^ state.slice93; 
		state.slice93 = ( state.slice93) & ( state.slice90); 
		state.slice93 = state.slice92 ^ state.slice93; 
		state.slice93 = ( state.slice96) & (~ state.slice93); 
		state.slice93 = state.slice14 ^ state.slice93; 
		state.slice93 = ( state.slice97) | ( state.slice93); 
		state.slice98 = state.slice12 ^ state.slice98; 
		state.slice14 = ( state.slice98) & (~ state.slice90); 
		state.slice14 = state.slice98 ^ state.slice14; 
		state.slice92 = ( state.slice98) & ( state.slice90); 
		state.slice98 = ( state.slice90) & (~ state.slice98); 
		state.slice98 = state.slice17 ^ state.slice98; 
		state.slice17 = ( state.slice89) | ( state.slice12); 
		state.slice17 = state.slice9 ^ state.slice17; 
		state.slice17 = ( state.slice90) & (~ state.slice17); 
		state.slice9 = state.slice12 ^ state.slice89; 
		state.slice11 = state.slice9 ^ state.slice11; 
		state.slice95 = state.slice11 ^ state.slice95; 
		state.slice93 = state.slice95 ^ state.slice93; 
		// slice99 takes its update and is then combined with the slice75/slice51 masks built
		// earlier (slice1, slice69, slice6, slice32, slice49, slice57) to produce the inputs for
		// the slice176 block further down.
		state.slice99 = state.slice93 ^ state.slice99; 
		state.slice93 = ( state.slice84) & (~ state.slice99); 
		state.slice11 = ( state.slice99) & ( state.slice1); 
		state.slice9 = ( state.slice99) & ( state.slice69); 
		state.slice9 = state.slice6 ^ state.slice9; 
		state.slice22 = ( state.slice99) & ( state.slice75); 
		state.slice22 = state.slice5 ^ state.slice22; 
		state.slice22 = ( state.slice22) & ( state.slice50); 
		// slice74 was last read when slice73 and slice69 were formed, so it can hold slice99 ^
		// slice84 here; the slice145 block reads this value.
		state.slice74 = state.slice99 ^ state.slice84; 
		state.slice59 = ( state.slice99) & ( state.slice51); 
		state.slice59 = state.slice75 ^ state.slice59; 
		state.slice52 = ( state.slice59) & (~ state.slice50); 
		state.slice68 = ( state.slice99) & (~ state.slice75); 
		state.slice68 = state.slice69 ^ state.slice68; 
		state.slice68 = ( state.slice68) & (~ state.slice50); 
		state.slice6 = ( state.slice99) & (~ state.slice6); 
		state.slice6 = state.slice57 ^ state.slice6; 
		state.slice6 = ( state.slice6) & (~ state.slice50); 
		state.slice69 = ( state.slice99) & (~ state.slice32); 
		state.slice69 = state.slice1 ^ state.slice69; 
		state.slice70 = ( state.slice99) & ( state.slice51); 
		state.slice52 = state.slice70 ^ state.slice52; 
		state.slice70 = ( state.slice99) & (~ state.slice49); 
		state.slice70 = state.slice5 ^ state.slice70; 
		state.slice81 = state.slice50 | state.slice70; 
		state.slice79 = ( state.slice99) & (~ state.slice75); 
		state.slice79 = state.slice51 ^ state.slice79; 
		state.slice77 = state.slice50 | state.slice79; 
		state.slice79 = state.slice50 | state.slice79; 
		state.slice57 = ( state.slice99) & ( state.slice57); 
		state.slice57 = state.slice50 | state.slice57; 
		// Splits slice99 against slice84: slice100 = both, slice101 = slice84 & ~slice99, slice104
		// = either, and slice105 and slice106 = slice99 & ~slice84. With slice99=1 and slice84=0
		// these are 0, 0, 1, 1, 1.
		state.slice100 = ( state.slice99) & ( state.slice84); 
		state.slice101 = ( state.slice84) & (~ state.slice100); 
		state.slice102 = ( state.slice103) & ( state.slice100); 
		state.slice104 = state.slice99 | state.slice84; 
		state.slice105 = ( state.slice104) & (~ state.slice84); 
		state.slice106 = ( state.slice99) & (~ state.slice84); 
		state.slice107 = ( state.slice103) & ( state.slice106); 
		state.slice108 = ( state.slice103) & ( state.slice106); 
		state.slice109 = ( state.slice99) & (~ state.slice49); 
		state.slice109 = state.slice1 ^ state.slice109; 
		state.slice57 = state.slice109 ^ state.slice57; 
		state.slice81 = state.slice109 ^ state.slice81; 
		state.slice109 = ( state.slice99) & (~ state.slice1); 
		state.slice109 = state.slice1 ^ state.slice109; 
		state.slice109 = state.slice50 | state.slice109; 
		state.slice109 = state.slice11 ^ state.slice109; 
		state.slice11 = ( state.slice99) & (~ state.slice49); 
		state.slice110 = state.slice50 | state.slice11; 
		state.slice110 = state.slice70 ^ state.slice110; 
		state.slice77 = state.slice11 ^ state.slice77; 
		state.slice11 = ( state.slice99) & (~ state.slice5); 
		state.slice70 = ( state.slice11) & (~ state.slice50); 
		state.slice70 = state.slice69 ^ state.slice70; 
		state.slice45 = state.slice11 ^ state.slice45; 
		state.slice11 = ( state.slice99) & (~ state.slice51); 
		state.slice11 = state.slice51 ^ state.slice11; 
		state.slice11 = ( state.slice11) & (~ state.slice50); 
		state.slice11 = state.slice59 ^ state.slice11; 
		state.slice59 = ( state.slice99) & (~ state.slice75); 
		state.slice59 = state.slice5 ^ state.slice59; 
		state.slice79 = state.slice59 ^ state.slice79; 
		// slice50 is overwritten as slice9 ^ (slice59 & ~slice50), the last read of the value it
		// got earlier. From here on, its reads see this new word.
		state.slice50 = ( state.slice59) & (~ state.slice50); 
		state.slice50 = state.slice9 ^ state.slice50; 
		state.slice6 = state.slice59 ^ state.slice6; 
		// slice1 = slice32 ^ (slice99 & slice1) is XORed into slice48, and slice1 is then free to
		// be reused as slice87 & ~slice89.
		state.slice1 = ( state.slice99) & ( state.slice1); 
		state.slice1 = state.slice32 ^ state.slice1; 
		state.slice48 = state.slice1 ^ state.slice48; 
		state.slice1 = ( state.slice87) & (~ state.slice89); 
		state.slice32 = ( state.slice1) & ( state.slice90); 
		state.slice32 = ( state.slice96) & ( state.slice32); 
		state.slice32 = state.slice14 ^ state.slice32; 
		state.slice32 = ( state.slice97) | ( state.slice32); 
		state.slice14 = ( state.slice87) & ( state.slice88); 
		state.slice111 = state.slice14 ^ state.slice111; 
		state.slice111 = ( state.slice111) & ( state.slice90); 
		state.slice14 = ( state.slice87) & (~ state.slice89); 
		state.slice14 = state.slice12 ^ state.slice14; 
		state.slice17 = state.slice14 ^ state.slice17; 
		state.slice17 = ( state.slice96) & (~ state.slice17); 
		state.slice17 = state.slice98 ^ state.slice17; 
		state.slice17 = ( state.slice97) & ( state.slice17); 
		state.slice17 = state.slice95 ^ state.slice17; 
		// slice18 takes its update here. Every earlier mask with ~slice18 used its entry value;
		// the steps that follow use the new one.
		state.slice18 = state.slice17 ^ state.slice18; 
		// Splits the updated slice18 against entry slice41: slice17 = XOR, slice95 = AND, slice98
		// = slice41 & ~slice18, slice12 = slice18 & ~slice41, slice59 = slice18 & slice41, slice69
		// = OR, slice112 = ~slice18. With slice41=1 and slice18=0 these are 1, 0, 1, 0, 0, 1, 1.
		state.slice17 = state.slice41 ^ state.slice18; 
		state.slice95 = state.slice41 & state.slice18; 
		state.slice98 = state.slice41 & (~ state.slice18); 
		state.slice14 = state.slice18 | state.slice98; 
		state.slice14 = ( state.slice14) & (~ state.slice53); 
		state.slice12 = state.slice18 & (~ state.slice41); 
		state.slice59 = state.slice18 & (~ state.slice12); 
		state.slice9 = ( state.slice59) & (~ state.slice53); 
		state.slice5 = state.slice53 | state.slice59; 
		state.slice69 = state.slice41 | state.slice18; 
		state.slice112 = ~ state.slice18; 
		state.slice113 = state.slice89 | state.slice87; 
		state.slice113 = state.slice3 ^ state.slice113; 
		state.slice3 = state.slice90 | state.slice113; 
		state.slice3 = state.slice1 ^ state.slice3; 
		state.slice3 = ( state.slice96) & ( state.slice3); 
		state.slice3 = state.slice91 ^ state.slice3; 
		state.slice32 = state.slice3 ^ state.slice32; 
		// slice114 takes its update and slice32 holds its complement. Both forms are read in the
		// slice145 block, slice114 mostly as a mask.
		state.slice114 = state.slice32 ^ state.slice114; 
		state.slice32 = ~ state.slice114; 
		state.slice111 = state.slice113 ^ state.slice111; 
		state.slice111 = ( state.slice96) & ( state.slice111); 
		state.slice92 = state.slice113 ^ state.slice92; 
		state.slice111 = state.slice92 ^ state.slice111; 
		state.slice111 = ( state.slice111) & (~ state.slice97); 
		state.slice111 = state.slice94 ^ state.slice111; 
		// slice115 takes its update and is split against slice82 into slice111 (slice82 only),
		// slice92 (XOR), slice113 (slice115 only), slice3 (OR), slice91 (NOT) and slice1 (AND).
		// With slice115=1 and slice82=0 these are 0, 1, 1, 1, 0, 0. slice94, slice92 and slice113
		// were each read once more just above, before being reused.
		state.slice115 = state.slice111 ^ state.slice115; 
		state.slice111 = ( state.slice82) & (~ state.slice115); 
		state.slice94 = ( state.slice111) & (~ state.slice47); 
		state.slice92 = state.slice115 ^ state.slice82; 
		state.slice113 = ( state.slice115) & (~ state.slice82); 
		state.slice3 = state.slice113 | state.slice82; 
		state.slice91 = ~ state.slice115; 
		state.slice1 = ( state.slice82) & ( state.slice115); 
		// slice0 has held (slice7 & (slice8 ^ slice9)) | slice12 since the early steps and now
		// also takes the newer slice7. It is merged into slice20 under entry slice25, and slice20
		// is then XORed into slice116, the selector for the next block.
		state.slice0 = state.slice7 ^ state.slice0; 
		state.slice20 = state.slice0 ^ state.slice20; 
		state.slice20 = ( state.slice25) & ( state.slice20); 
		state.slice20 = state.slice24 ^ state.slice20; 
		state.slice116 = state.slice20 ^ state.slice116; 
		state.slice20 = ( state.slice116) & (~ state.slice117); 
		state.slice20 = state.slice118 ^ state.slice20; 
		state.slice24 = ( state.slice116) & (~ state.slice119); 
		state.slice24 = state.slice120 ^ state.slice24; 
		state.slice24 = ( state.slice24) & (~ state.slice121); 
		state.slice24 = state.slice122 ^ state.slice24; 
		state.slice0 = ( state.slice116) & (~ state.slice119); 
		state.slice0 = state.slice119 ^ state.slice0; 
		state.slice0 = state.slice123 | state.slice0; 
		state.slice7 = ( state.slice116) & ( state.slice118); 
		state.slice7 = state.slice119 ^ state.slice7; 
		state.slice124 = ( state.slice116) & ( state.slice125); 
		state.slice124 = state.slice126 ^ state.slice124; 
		state.slice127 = state.slice124 ^ state.slice127; 
		state.slice124 = ( state.slice116) & (~ state.slice118); 
		state.slice124 = state.slice120 ^ state.slice124; 
		state.slice128 = ( state.slice116) & ( state.slice125); 
		state.slice0 = state.slice128 ^ state.slice0; 
		// slice130 acts as a mask: where its bit is 0, slice0 stays 0 until it is XORed with
		// slice123 before the slice185 update.
		state.slice0 = state.slice130 & state.slice0; 
		state.slice128 = ( state.slice116) & (~ state.slice129); 
		state.slice128 = ( state.slice121) | ( state.slice128); 
		state.slice128 = state.slice7 ^ state.slice128; 
		state.slice7 = ( state.slice116) & (~ state.slice117); 
		state.slice7 = state.slice126 ^ state.slice7; 
		state.slice131 = ( state.slice116) & ( state.slice125); 
		state.slice131 = state.slice117 ^ state.slice131; 
		state.slice131 = state.slice123 | state.slice131; 
		state.slice132 = ( state.slice116) & (~ state.slice132); 
		state.slice132 = state.slice133 ^ state.slice132; 
		state.slice134 = state.slice132 ^ state.slice134; 
		// slice132 = slice40 ^ (slice134 & slice40 & ~slice39), using the updated slice134. With
		// slice134=1, slice40=1 and slice39=0 the result is 0, and it becomes 1 when slice39 is
		// set.
		state.slice132 = ( state.slice134) & ( state.slice40); 
		state.slice132 = ( state.slice132) & (~ state.slice39); 
		state.slice132 = state.slice40 ^ state.slice132; 
		state.slice23 = state.slice132 ^ state.slice23; 
		state.slice133 = ( state.slice40) & (~ state.slice134); 
		state.slice133 = ( state.slice133) & (~ state.slice39); 
		state.slice133 = state.slice40 ^ state.slice133; 
		state.slice135 = ( state.slice134) & (~ state.slice40); 
		state.slice136 = ( state.slice135) & (~ state.slice39); 
		state.slice136 = state.slice135 ^ state.slice136; 
		state.slice37 = state.slice136 ^ state.slice37; 
		state.slice136 = state.slice39 | state.slice135; 
		state.slice136 = state.slice40 ^ state.slice136; 
		state.slice135 = state.slice39 | state.slice135; 
		state.slice137 = state.slice134 | state.slice40; 
		state.slice137 = state.slice137 ^ state.slice39; 
		state.slice137 = ( state.slice137) & ( state.slice41); 
		state.slice138 = ( state.slice134) & (~ state.slice39); 
		state.slice138 = state.slice40 ^ state.slice138; 
		state.slice139 = state.slice41 | state.slice138; 
		state.slice139 = state.slice132 ^ state.slice139; 
		state.slice132 = ( state.slice138) & (~ state.slice41); 
		state.slice132 = state.slice40 ^ state.slice132; 
		state.slice137 = state.slice138 ^ state.slice137; 
		// slice138 was read just above to build slice139 and slice137, so only now can it take
		// ~slice134.
		state.slice138 = ~ state.slice134; 
		// slice140 = slice134 ^ slice40 is also XORed into slice13, which still held slice39 |
		// slice40 from the slice39 block.
		state.slice140 = state.slice134 ^ state.slice40; 
		state.slice13 = state.slice140 ^ state.slice13; 
		state.slice141 = state.slice41 | state.slice13; 
		state.slice141 = state.slice135 ^ state.slice141; 
		state.slice13 = ( state.slice13) & (~ state.slice41); 
		state.slice135 = state.slice39 | state.slice140; 
		state.slice135 = state.slice134 ^ state.slice135; 
		state.slice142 = state.slice41 | state.slice135; 
		state.slice142 = state.slice40 ^ state.slice142; 
		state.slice135 = state.slice41 | state.slice135; 
		state.slice135 = state.slice136 ^ state.slice135; 
		state.slice136 = state.slice39 | state.slice140; 
		state.slice136 = state.slice40 ^ state.slice136; 
		// With slice136 = slice40 ^ (slice39 | slice140), this pair leaves slice40 = slice136 &
		// slice41, since (a & ~b) ^ a keeps the bits where b is set. This is the last read of the
		// older slice40; later steps in the slice180 block use this value.
		state.slice40 = ( state.slice136) & (~ state.slice41); 
		state.slice40 = state.slice136 ^ state.slice40; 
		state.slice136 = state.slice140 ^ state.slice39; 
		state.slice38 = state.slice136 ^ state.slice38; 
		state.slice136 = ( state.slice140) & (~ state.slice39); 
		state.slice136 = state.slice134 ^ state.slice136; 
		state.slice13 = state.slice136 ^ state.slice13; 
		// slice140 becomes slice4 ^ (slice140 & slice41), reusing slice4 = slice40 ^ slice39 kept
		// from the slice39 block. slice134 then becomes slice133 ^ (slice134 & ~slice41).
		state.slice140 = ( state.slice140) & ( state.slice41); 
		state.slice140 = state.slice4 ^ state.slice140; 
		state.slice134 = ( state.slice134) & (~ state.slice41); 
		state.slice134 = state.slice133 ^ state.slice134; 
		state.slice143 = ( state.slice116) & (~ state.slice143); 
		state.slice143 = state.slice144 ^ state.slice143; 
		// slice145 takes its update. Together with slice84, slice86, slice103, slice147, slice114
		// and slice39 it drives the next long run, and both slice145 and ~slice145 are formed from
		// it.
		state.slice145 = state.slice143 ^ state.slice145; 
		state.slice143 = ( state.slice103) & ( state.slice145); 
		state.slice143 = state.slice74 ^ state.slice143; 
		state.slice144 = ( state.slice84) & ( state.slice145); 
		state.slice105 = ( state.slice145) | ( state.slice105); 
		state.slice105 = state.slice93 ^ state.slice105; 
		state.slice133 = ( state.slice145) & (~ state.slice39); 
		state.slice4 = state.slice133 ^ state.slice84; 
		state.slice136 = ( state.slice84) & ( state.slice133); 
		state.slice136 = state.slice133 ^ state.slice136; 
		state.slice136 = ( state.slice136) & ( state.slice86); 
		state.slice133 = ( state.slice104) & (~ state.slice145); 
		state.slice133 = state.slice106 ^ state.slice133; 
		state.slice146 = ( state.slice145) | ( state.slice101); 
		state.slice146 = ( state.slice147) & (~ state.slice146); 
		// slice100 still holds slice99 & slice84 from the slice99 block when slice145 is XORed
		// into it. A few steps later it is overwritten with slice145 | slice39, so this use has to
		// stay above that.
		state.slice100 = state.slice100 ^ state.slice145; 
		state.slice102 = state.slice100 ^ state.slice102; 
		state.slice102 = ( state.slice147) & (~ state.slice102); 
		state.slice102 = state.slice143 ^ state.slice102; 
		state.slice143 = ( state.slice145) | ( state.slice104); 
		state.slice143 = state.slice104 ^ state.slice143; 
		state.slice107 = state.slice143 ^ state.slice107; 
		state.slice107 = ( state.slice147) & ( state.slice107); 
		state.slice100 = ( state.slice145) | ( state.slice39); 
		state.slice148 = ( state.slice84) & (~ state.slice100); 
		state.slice148 = state.slice100 ^ state.slice148; 
		state.slice148 = ( state.slice86) | ( state.slice148); 
		state.slice136 = state.slice100 ^ state.slice136; 
		state.slice149 = ( state.slice84) & ( state.slice100); 
		state.slice150 = ( state.slice86) | ( state.slice100); 
		state.slice151 = ( state.slice84) & ( state.slice100); 
		state.slice151 = state.slice39 ^ state.slice151; 
		state.slice148 = state.slice151 ^ state.slice148; 
		state.slice148 = ( state.slice148) & (~ state.slice114); 
		state.slice100 = ( state.slice100) & (~ state.slice39); 
		state.slice151 = ( state.slice93) & (~ state.slice145); 
		state.slice151 = state.slice74 ^ state.slice151; 
		state.slice152 = ( state.slice103) & (~ state.slice151); 
		state.slice153 = ( state.slice103) & ( state.slice151); 
		state.slice154 = ~ state.slice145; 
		state.slice155 = ( state.slice145) | ( state.slice104); 
		state.slice155 = state.slice101 ^ state.slice155; 
		state.slice155 = ( state.slice103) & ( state.slice155); 
		state.slice155 = state.slice105 ^ state.slice155; 
		state.slice105 = ( state.slice145) | ( state.slice84); 
		state.slice105 = state.slice104 ^ state.slice105; 
		state.slice156 = ( state.slice103) & (~ state.slice105); 
		state.slice157 = ( state.slice39) & (~ state.slice145); 
		state.slice158 = ( state.slice84) & ( state.slice157); 
		state.slice158 = ( state.slice158) & (~ state.slice86); 
		state.slice159 = ( state.slice86) | ( state.slice157); 
		state.slice159 = state.slice4 ^ state.slice159; 
		state.slice4 = ( state.slice84) & ( state.slice157); 
		state.slice157 = ( state.slice157) & ( state.slice86); 
		state.slice160 = ( state.slice106) & (~ state.slice145); 
		state.slice160 = ( state.slice147) & (~ state.slice160); 
		state.slice161 = state.slice145 ^ state.slice39; 
		state.slice162 = ( state.slice161) & (~ state.slice86); 
		state.slice163 = ( state.slice84) & (~ state.slice161); 
		state.slice163 = state.slice39 ^ state.slice163; 
		state.slice157 = state.slice163 ^ state.slice157; 
		state.slice157 = ( state.slice114) | ( state.slice157); 
		state.slice157 = state.slice136 ^ state.slice157; 
		state.slice4 = state.slice161 ^ state.slice4; 
		state.slice162 = state.slice4 ^ state.slice162; 
		state.slice162 = ( state.slice162) & (~ state.slice114); 
		state.slice4 = ( state.slice104) & (~ state.slice145); 
		state.slice4 = state.slice74 ^ state.slice4; 
		state.slice4 = ( state.slice103) & ( state.slice4); 
		state.slice4 = state.slice151 ^ state.slice4; 
		state.slice146 = state.slice4 ^ state.slice146; 
		state.slice146 = ( state.slice75) | ( state.slice146); 
		// slice74 still holds slice99 ^ slice84 here; masking it with ~slice145 makes the word
		// XORed into slice153.
		state.slice74 = ( state.slice74) & (~ state.slice145); 
		state.slice153 = state.slice74 ^ state.slice153; 
		state.slice101 = ( state.slice145) | ( state.slice101); 
		state.slice101 = state.slice84 ^ state.slice101; 
		state.slice4 = ( state.slice101) | ( state.slice103); 
		state.slice4 = state.slice151 ^ state.slice4; 
		state.slice160 = state.slice4 ^ state.slice160; 
		state.slice146 = state.slice160 ^ state.slice146; 
		state.slice164 = state.slice146 ^ state.slice164; 
		state.slice152 = state.slice101 ^ state.slice152; 
		state.slice104 = ( state.slice104) & (~ state.slice145); 
		state.slice104 = state.slice84 ^ state.slice104; 
		state.slice156 = state.slice104 ^ state.slice156; 
		state.slice104 = ( state.slice104) & (~ state.slice103); 
		state.slice104 = state.slice105 ^ state.slice104; 
		state.slice107 = state.slice104 ^ state.slice107; 
		state.slice107 = ( state.slice75) | ( state.slice107); 
		state.slice104 = ( state.slice145) & ( state.slice39); 
		state.slice105 = ( state.slice86) | ( state.slice104); 
		state.slice105 = state.slice83 ^ state.slice105; 
		state.slice105 = ( state.slice114) | ( state.slice105); 
		state.slice149 = state.slice104 ^ state.slice149; 
		state.slice83 = ( state.slice84) & ( state.slice104); 
		state.slice101 = ( state.slice114) | ( state.slice83); 
		state.slice105 = state.slice83 ^ state.slice105; 
		state.slice83 = ( state.slice84) & (~ state.slice104); 
		state.slice83 = state.slice145 ^ state.slice83; 
		state.slice83 = ( state.slice83) & (~ state.slice86); 
		state.slice83 = state.slice149 ^ state.slice83; 
		state.slice149 = ( state.slice84) & (~ state.slice104); 
		state.slice149 = ( state.slice86) | ( state.slice149); 
		state.slice149 = state.slice161 ^ state.slice149; 
		state.slice101 = state.slice149 ^ state.slice101; 
		state.slice144 = state.slice104 ^ state.slice144; 
		state.slice149 = ( state.slice84) & (~ state.slice104); 
		state.slice149 = state.slice39 ^ state.slice149; 
		state.slice158 = state.slice149 ^ state.slice158; 
		state.slice158 = ( state.slice158) & (~ state.slice114); 
		state.slice158 = state.slice159 ^ state.slice158; 
		// slice104 first held slice145 & slice39. These two steps reduce it to slice84 & ~(slice39
		// & ~slice145): with slice39=1 and slice145=0 the result is 0, and with slice145=1 it is
		// slice84.
		state.slice104 = state.slice39 & (~ state.slice104); 
		state.slice104 = state.slice84 & (~ state.slice104); 
		state.slice104 = state.slice100 ^ state.slice104; 
		state.slice104 = ( state.slice86) & (~ state.slice104); 
		state.slice100 = ( state.slice84) & ( state.slice145); 
		state.slice100 = state.slice145 ^ state.slice100; 
		state.slice100 = ( state.slice100) & (~ state.slice86); 
		state.slice100 = state.slice144 ^ state.slice100; 
		state.slice144 = ( state.slice84) & (~ state.slice145); 
		state.slice144 = state.slice84 ^ state.slice144; 
		// slice39 is reused from here; its updated value was last read in the previous steps. The
		// new slice39 is built with slice147 and slice155 and then XORed into slice107 together
		// with entry slice119.
		state.slice39 = ( state.slice144) & (~ state.slice103); 
		state.slice39 = state.slice143 ^ state.slice39; 
		state.slice39 = ( state.slice147) & (~ state.slice39); 
		state.slice39 = state.slice155 ^ state.slice39; 
		state.slice107 = state.slice39 ^ state.slice107; 
		state.slice107 = state.slice107 ^ state.slice119; 
		state.slice144 = ( state.slice103) & ( state.slice144); 
		state.slice144 = state.slice133 ^ state.slice144; 
		state.slice144 = ( state.slice147) & ( state.slice144); 
		state.slice144 = state.slice156 ^ state.slice144; 
		state.slice144 = ( state.slice144) & (~ state.slice75); 
		state.slice144 = state.slice102 ^ state.slice144; 
		// The XOR-then-complement pair gives slice165 = ~(slice144 ^ slice165): with slice144=1
		// and slice165=0 the final bit is 0.
		state.slice165 = state.slice144 ^ state.slice165; 
		state.slice165 = ~ state.slice165; 
		state.slice93 = ( state.slice93) & (~ state.slice145); 
		state.slice93 = state.slice99 ^ state.slice93; 
		state.slice108 = state.slice93 ^ state.slice108; 
		state.slice108 = ( state.slice147) & (~ state.slice108); 
		state.slice108 = state.slice152 ^ state.slice108; 
		state.slice152 = ( state.slice84) & ( state.slice145); 
		state.slice152 = state.slice161 ^ state.slice152; 
		state.slice104 = state.slice152 ^ state.slice104; 
		state.slice148 = state.slice104 ^ state.slice148; 
		state.slice150 = state.slice152 ^ state.slice150; 
		state.slice150 = ( state.slice150) & (~ state.slice114); 
		state.slice150 = state.slice100 ^ state.slice150; 
		// slice86 is last read as an operand here and rebuilt as slice83 ^ (slice114 | (slice163 ^
		// (slice152 & ~slice86))).
		state.slice86 = ( state.slice152) & (~ state.slice86); 
		state.slice86 = state.slice163 ^ state.slice86; 
		state.slice86 = ( state.slice114) | ( state.slice86); 
		state.slice86 = state.slice83 ^ state.slice86; 
		// slice145 takes its final value in this run and is XORed into slice96. Every earlier read
		// of slice96 saw its entry value. After that, slice145 is free and is reused as a
		// temporary right below.
		state.slice145 = state.slice106 ^ state.slice145; 
		state.slice145 = ( state.slice103) & (~ state.slice145); 
		state.slice145 = state.slice74 ^ state.slice145; 
		state.slice145 = ( state.slice147) & ( state.slice145); 
		state.slice145 = state.slice153 ^ state.slice145; 
		state.slice145 = ( state.slice75) | ( state.slice145); 
		state.slice145 = state.slice108 ^ state.slice145; 
		state.slice96 = state.slice145 ^ state.slice96; 
		// slice118 was read as an operand earlier in the slice116 block; it is replaced by
		// slice116 & ~slice118 and read again only when slice129 is rebuilt before the slice185
		// update.
		state.slice118 = ( state.slice116) & (~ state.slice118); 
		state.slice122 = ( state.slice116) & (~ state.slice122); 
		state.slice122 = state.slice166 ^ state.slice122; 
		state.slice122 = state.slice123 | state.slice122; 
		state.slice122 = state.slice124 ^ state.slice122; 
		state.slice122 = ( state.slice130) & (~ state.slice122); 
		state.slice124 = ( state.slice116) & (~ state.slice166); 
		state.slice145 = ( state.slice124) & (~ state.slice121); 
		state.slice145 = state.slice116 ^ state.slice145; 
		state.slice131 = state.slice145 ^ state.slice131; 
		state.slice131 = ( state.slice130) & (~ state.slice131); 
		state.slice124 = state.slice121 | state.slice124; 
		state.slice120 = ( state.slice116) & ( state.slice120); 
		state.slice120 = state.slice119 ^ state.slice120; 
		state.slice120 = ( state.slice120) & ( state.slice121); 
		state.slice119 = ( state.slice116) & (~ state.slice126); 
		state.slice119 = state.slice166 ^ state.slice119; 
		state.slice119 = state.slice121 | state.slice119; 
		state.slice119 = state.slice20 ^ state.slice119; 
		state.slice119 = state.slice123 | state.slice119; 
		state.slice119 = state.slice128 ^ state.slice119; 
		state.slice122 = state.slice119 ^ state.slice122; 
		// slice167 takes its update and slice122 holds its complement. The slice176 block uses
		// slice167 as an OR mask and as a clearing mask, so this step must precede it.
		state.slice167 = state.slice122 ^ state.slice167; 
		state.slice122 = ~ state.slice167; 
		// slice126 was read as an operand before this point, so only here can slice116 be XORed
		// into it; the result goes into slice124.
		state.slice126 = state.slice126 ^ state.slice116; 
		state.slice124 = state.slice126 ^ state.slice124; 
		state.slice168 = ( state.slice116) & (~ state.slice168); 
		state.slice168 = state.slice169 ^ state.slice168; 
		// slice170 takes its update and selects in the next steps: slice19 = slice61 ^ (slice170 &
		// ~slice19) is slice61 when slice170=0 and slice61 ^ ~slice19 when slice170=1. The updated
		// slice18 also serves as a mask here.
		state.slice170 = state.slice168 ^ state.slice170; 
		state.slice19 = ( state.slice170) & (~ state.slice19); 
		state.slice19 = state.slice61 ^ state.slice19; 
		state.slice30 = ( state.slice170) & (~ state.slice30); 
		state.slice30 = state.slice63 ^ state.slice30; 
		state.slice30 = ( state.slice18) & ( state.slice30); 
		state.slice65 = ( state.slice170) & ( state.slice65); 
		state.slice65 = state.slice29 ^ state.slice65; 
		state.slice30 = state.slice65 ^ state.slice30; 
		// Like the other pairs of this shape, this leaves slice171 = ~(slice30 ^ slice171), so a
		// zero circuit output still flips every bit of slice171.
		state.slice171 = state.slice30 ^ state.slice171; 
		state.slice171 = ~ state.slice171; 
		state.slice55 = ( state.slice170) & ( state.slice55); 
		state.slice55 = state.slice21 ^ state.slice55; 
		state.slice16 = ( state.slice170) & ( state.slice16); 
		state.slice16 = state.slice66 ^ state.slice16; 
		state.slice16 = ( state.slice18) & (~ state.slice16); 
		state.slice16 = state.slice19 ^ state.slice16; 
		state.slice172 = state.slice16 ^ state.slice172; 
		state.slice62 = ( state.slice170) & (~ state.slice62); 
		state.slice62 = state.slice64 ^ state.slice62; 
		state.slice15 = ( state.slice170) & (~ state.slice15); 
		state.slice15 = state.slice34 ^ state.slice15; 
		state.slice15 = ( state.slice15) & ( state.slice18); 
		state.slice15 = state.slice62 ^ state.slice15; 
		state.slice90 = state.slice15 ^ state.slice90; 
		state.slice60 = ( state.slice170) & ( state.slice60); 
		state.slice60 = state.slice10 ^ state.slice60; 
		state.slice60 = ( state.slice18) & (~ state.slice60); 
		state.slice60 = state.slice55 ^ state.slice60; 
		state.slice173 = state.slice60 ^ state.slice173; 
		state.slice173 = ~ state.slice173; 
		state.slice174 = ( state.slice116) & ( state.slice174); 
		state.slice174 = state.slice175 ^ state.slice174; 
		// slice176 takes its update and selects between the slice99-derived pairs that follow: for
		// example slice109 = slice110 ^ (slice176 & ~slice109) is slice110 when slice176=0.
		state.slice176 = state.slice174 ^ state.slice176; 
		state.slice109 = ( state.slice176) & (~ state.slice109); 
		state.slice109 = state.slice110 ^ state.slice109; 
		state.slice45 = ( state.slice176) & ( state.slice45); 
		state.slice45 = state.slice50 ^ state.slice45; 
		state.slice45 = ( state.slice167) | ( state.slice45); 
		state.slice77 = ( state.slice176) & (~ state.slice77); 
		state.slice77 = state.slice48 ^ state.slice77; 
		state.slice77 = ( state.slice77) & (~ state.slice167); 
		state.slice81 = ( state.slice176) & (~ state.slice81); 
		state.slice81 = state.slice6 ^ state.slice81; 
		state.slice45 = state.slice81 ^ state.slice45; 
		state.slice166 = state.slice45 ^ state.slice166; 
		state.slice166 = ~ state.slice166; 
		state.slice22 = ( state.slice176) & (~ state.slice22); 
		state.slice22 = state.slice11 ^ state.slice22; 
		state.slice70 = ( state.slice176) & ( state.slice70); 
		state.slice70 = state.slice49 ^ state.slice70; 
		state.slice70 = ( state.slice167) | ( state.slice70); 
		state.slice70 = state.slice109 ^ state.slice70; 
		state.slice33 = state.slice70 ^ state.slice33; 
		state.slice33 = ~ state.slice33; 
		state.slice68 = ( state.slice176) & (~ state.slice68); 
		state.slice68 = state.slice57 ^ state.slice68; 
		state.slice77 = state.slice68 ^ state.slice77; 
		state.slice177 = state.slice77 ^ state.slice177; 
		state.slice52 = ( state.slice176) & ( state.slice52); 
		state.slice52 = state.slice79 ^ state.slice52; 
		state.slice52 = ( state.slice167) | ( state.slice52); 
		state.slice52 = state.slice22 ^ state.slice52; 
		state.slice178 = state.slice52 ^ state.slice178; 
		state.slice52 = ( state.slice116) & (~ state.slice117); 
		state.slice52 = state.slice117 ^ state.slice52; 
		state.slice179 = state.slice52 ^ state.slice179; 
		state.slice179 = ( state.slice179) & (~ state.slice123); 
		state.slice179 = state.slice24 ^ state.slice179; 
		state.slice179 = ( state.slice130) & (~ state.slice179); 
		state.slice120 = state.slice52 ^ state.slice120; 
		state.slice120 = state.slice123 | state.slice120; 
		state.slice120 = state.slice127 ^ state.slice120; 
		state.slice179 = state.slice120 ^ state.slice179; 
		// slice25 takes its update; entry slice25 was last read when slice20 was merged into
		// slice116. The following steps split the new slice25 against entry slice41, slice18,
		// slice12 and slice98 and use slice53 and slice8 as masks.
		state.slice25 = state.slice179 ^ state.slice25; 
		state.slice179 = state.slice41 ^ state.slice25; 
		state.slice120 = state.slice25 | state.slice69; 
		state.slice120 = state.slice17 ^ state.slice120; 
		state.slice120 = state.slice53 | state.slice120; 
		state.slice127 = state.slice25 | state.slice18; 
		state.slice127 = state.slice17 ^ state.slice127; 
		state.slice9 = state.slice127 ^ state.slice9; 
		state.slice127 = ( state.slice12) & (~ state.slice25); 
		state.slice14 = state.slice127 ^ state.slice14; 
		state.slice14 = ( state.slice8) | ( state.slice14); 
		state.slice24 = state.slice25 | state.slice12; 
		state.slice24 = state.slice18 ^ state.slice24; 
		state.slice117 = ( state.slice17) & (~ state.slice25); 
		state.slice69 = state.slice25 | state.slice69; 
		state.slice69 = state.slice41 ^ state.slice69; 
		state.slice22 = state.slice53 | state.slice69; 
		state.slice76 = state.slice69 ^ state.slice76; 
		state.slice76 = ( state.slice8) | ( state.slice76); 
		// slice167 is overwritten after the slice176 block finished reading it. It becomes slice8
		// | (slice95 & ~slice25 & ~slice53) and is XORed with slice120 before feeding slice5.
		state.slice167 = ( state.slice95) & (~ state.slice25); 
		state.slice167 = ( state.slice167) & (~ state.slice53); 
		state.slice167 = ( state.slice8) | ( state.slice167); 
		state.slice79 = state.slice25 | state.slice18; 
		state.slice79 = state.slice59 ^ state.slice79; 
		state.slice59 = ( state.slice12) & (~ state.slice25); 
		state.slice59 = state.slice12 ^ state.slice59; 
		state.slice59 = state.slice53 | state.slice59; 
		state.slice77 = ( state.slice18) & (~ state.slice25); 
		state.slice59 = state.slice77 ^ state.slice59; 
		state.slice77 = state.slice25 | state.slice18; 
		state.slice77 = state.slice18 ^ state.slice77; 
		state.slice77 = ( state.slice77) & (~ state.slice53); 
		state.slice77 = state.slice117 ^ state.slice77; 
		state.slice117 = ( state.slice98) & (~ state.slice25); 
		state.slice117 = state.slice98 ^ state.slice117; 
		state.slice68 = state.slice53 | state.slice117; 
		state.slice68 = state.slice179 ^ state.slice68; 
		state.slice179 = ( state.slice41) & (~ state.slice25); 
		state.slice179 = state.slice18 ^ state.slice179; 
		state.slice120 = state.slice179 ^ state.slice120; 
		state.slice167 = state.slice120 ^ state.slice167; 
		state.slice179 = ( state.slice53) & ( state.slice179); 
		state.slice179 = state.slice127 ^ state.slice179; 
		state.slice76 = state.slice179 ^ state.slice76; 
		state.slice76 = ( state.slice76) & (~ state.slice31); 
		// slice41 keeps its entry value up to this step and is reused from here. The next steps
		// form (slice25 | slice41) ^ slice12, and slice41 later holds ~slice25.
		state.slice41 = state.slice25 | state.slice41; 
		state.slice41 = state.slice12 ^ state.slice41; 
		state.slice22 = state.slice41 ^ state.slice22; 
		state.slice41 = state.slice25 | state.slice12; 
		state.slice41 = ( state.slice41) & (~ state.slice53); 
		state.slice41 = state.slice69 ^ state.slice41; 
		state.slice41 = ( state.slice8) | ( state.slice41); 
		state.slice41 = state.slice77 ^ state.slice41; 
		state.slice76 = state.slice41 ^ state.slice76; 
		// slice116 still holds its updated value, since it is reused only after the slice185
		// update. This pair leaves slice76 = ~(slice76 ^ slice116).
		state.slice76 = state.slice76 ^ state.slice116; 
		state.slice76 = ~ state.slice76; 
		state.slice41 = ~ state.slice25; 
		state.slice77 = ( state.slice12) & (~ state.slice25); 
		state.slice77 = state.slice95 ^ state.slice77; 
		state.slice95 = state.slice53 | state.slice77; 
		state.slice95 = state.slice117 ^ state.slice95; 
		state.slice95 = ( state.slice95) & (~ state.slice8); 
		state.slice95 = state.slice9 ^ state.slice95; 
		state.slice77 = ( state.slice77) & (~ state.slice53); 
		state.slice77 = state.slice79 ^ state.slice77; 
		state.slice77 = ( state.slice77) & (~ state.slice8); 
		state.slice77 = state.slice68 ^ state.slice77; 
		state.slice68 = ( state.slice98) & (~ state.slice25); 
		state.slice68 = state.slice17 ^ state.slice68; 
		state.slice80 = state.slice68 ^ state.slice80; 
		state.slice80 = ( state.slice8) | ( state.slice80); 
		state.slice80 = state.slice59 ^ state.slice80; 
		state.slice80 = state.slice31 | state.slice80; 
		state.slice80 = state.slice95 ^ state.slice80; 
		state.slice87 = state.slice80 ^ state.slice87; 
		// slice53 is last read as an operand here and then holds slice24 ^ (slice68 & ~slice53),
		// with slice24 = slice18 ^ (slice25 | slice12) from just above.
		state.slice53 = ( state.slice68) & (~ state.slice53); 
		state.slice53 = state.slice24 ^ state.slice53; 
		state.slice14 = state.slice53 ^ state.slice14; 
		state.slice14 = ( state.slice14) & (~ state.slice31); 
		state.slice14 = state.slice77 ^ state.slice14; 
		// slice2 takes a second update in this call; the steps that used it as a selector all came
		// earlier and saw the first update.
		state.slice2 = state.slice14 ^ state.slice2; 
		state.slice12 = state.slice25 | state.slice12; 
		state.slice12 = state.slice98 ^ state.slice12; 
		state.slice5 = state.slice12 ^ state.slice5; 
		state.slice5 = ( state.slice5) & (~ state.slice8); 
		state.slice5 = state.slice22 ^ state.slice5; 
		state.slice5 = state.slice31 | state.slice5; 
		state.slice5 = state.slice167 ^ state.slice5; 
		// Leaves slice26 = ~(slice5 ^ slice26), where slice26 already had one circuit output XORed
		// in near the start of the call.
		state.slice26 = state.slice5 ^ state.slice26; 
		state.slice26 = ~ state.slice26; 
		state.slice52 = state.slice121 | state.slice52; 
		state.slice52 = ( state.slice52) & (~ state.slice123); 
		state.slice52 = state.slice124 ^ state.slice52; 
		state.slice131 = state.slice52 ^ state.slice131; 
		// slice180 takes its update and selects in the next steps, such as slice135 = slice23 ^
		// (slice180 & ~slice135) before slice8 masks it.
		state.slice180 = state.slice131 ^ state.slice180; 
		state.slice162 = state.slice180 | state.slice162; 
		state.slice162 = state.slice86 ^ state.slice162; 
		state.slice181 = state.slice162 ^ state.slice181; 
		state.slice135 = ( state.slice180) & (~ state.slice135); 
		state.slice135 = state.slice23 ^ state.slice135; 
		state.slice135 = ( state.slice8) & (~ state.slice135); 
		state.slice139 = ( state.slice180) & ( state.slice139); 
		state.slice139 = state.slice137 ^ state.slice139; 
		state.slice139 = ( state.slice139) & (~ state.slice8); 
		state.slice134 = ( state.slice180) & ( state.slice134); 
		state.slice134 = state.slice8 | state.slice134; 
		state.slice150 = state.slice150 | state.slice180; 
		state.slice150 = state.slice148 ^ state.slice150; 
		state.slice88 = state.slice150 ^ state.slice88; 
		state.slice40 = ( state.slice180) & (~ state.slice40); 
		state.slice40 = state.slice38 ^ state.slice40; 
		state.slice139 = state.slice40 ^ state.slice139; 
		state.slice58 = state.slice139 ^ state.slice58; 
		// slice58 served as a clearing mask in the slice2 block; only now does it take ~(slice139
		// ^ slice58).
		state.slice58 = ~ state.slice58; 
		state.slice135 = state.slice40 ^ state.slice135; 
		// slice123 still has its entry value here; it is overwritten in the slice185 steps below,
		// so this read must stay above them.
		state.slice135 = state.slice135 ^ state.slice123; 
		state.slice135 = ~ state.slice135; 
		state.slice141 = state.slice180 & state.slice141; 
		state.slice141 = state.slice13 ^ state.slice141; 
		state.slice134 = state.slice141 ^ state.slice134; 
		state.slice183 = state.slice134 ^ state.slice183; 
		state.slice157 = ( state.slice157) & (~ state.slice180); 
		state.slice157 = state.slice158 ^ state.slice157; 
		state.slice184 = state.slice157 ^ state.slice184; 
		state.slice142 = ( state.slice180) & (~ state.slice142); 
		state.slice142 = state.slice37 ^ state.slice142; 
		// slice8 still holds its updated value at this read; from here it is a temporary that ends
		// as slice132 ^ (slice142 & ~slice8) and is XORed into slice182.
		state.slice8 = state.slice142 & ~state.slice8; 
		state.slice132 = ( state.slice180) & (~ state.slice132); 
		state.slice132 = state.slice140 ^ state.slice132; 
		state.slice8 = state.slice132 ^ state.slice8; 
		state.slice182 = state.slice8 ^ state.slice182; 
		state.slice105 = ( state.slice105) & (~ state.slice180); 
		state.slice105 = state.slice101 ^ state.slice105; 
		// slice121 is read with its entry value before the slice185 steps reuse it. The complement
		// leaves slice105 = ~(slice101 ^ (slice105 & ~slice180) ^ slice121).
		state.slice105 = state.slice105 ^ state.slice121; 
		state.slice105 = ~ state.slice105; 
		// Builds slice185's update from slice116, slice125, slice129, slice118, slice121, slice7
		// and slice123, with slice123 reused as slice129 & ~slice123, then routes it through
		// slice0. slice0's earlier value, masked by slice130, is folded in first.
		state.slice125 = ( state.slice116) & ( state.slice125); 
		state.slice125 = state.slice129 ^ state.slice125; 
		state.slice129 = ( state.slice125) & (~ state.slice121); 
		state.slice129 = state.slice118 ^ state.slice129; 
		state.slice123 = ( state.slice129) & (~ state.slice123); 
		state.slice125 = state.slice121 | state.slice125; 
		state.slice125 = state.slice7 ^ state.slice125; 
		state.slice123 = state.slice125 ^ state.slice123; 
		state.slice0 = state.slice123 ^ state.slice0; 
		state.slice185 = state.slice0 ^ state.slice185; 
		// slice185 is the selector for the rest of the call: each step below pairs it with
		// slice78, slice46, slice47, slice82, slice92 or slice115.
		state.slice0 = ( state.slice78) & (~ state.slice185); 
		state.slice1 = ( state.slice1) & (~ state.slice185); 
		state.slice1 = state.slice82 ^ state.slice1; 
		state.slice1 = ( state.slice1) & ( state.slice47); 
		state.slice123 = ( state.slice46) & ( state.slice185); 
		state.slice125 = ( state.slice123) & (~ state.slice47); 
		state.slice125 = ( state.slice78) & ( state.slice125); 
		state.slice125 = ( state.slice67) & (~ state.slice125); 
		state.slice7 = ( state.slice3) & (~ state.slice185); 
		state.slice7 = state.slice82 ^ state.slice7; 
		// slice129 must take slice121 & ~slice78 before slice121 is ORed with slice78; after both
		// steps, slice121 = slice47 | slice185 | slice78.
		state.slice121 = state.slice47 | state.slice185; 
		state.slice129 = ( state.slice121) & (~ state.slice78); 
		state.slice121 = state.slice121 | state.slice78; 
		state.slice118 = ( state.slice82) & (~ state.slice185); 
		state.slice118 = state.slice113 ^ state.slice118; 
		state.slice118 = ( state.slice47) & (~ state.slice118); 
		// slice116 is reused as a temporary from here; its updated value was last read when
		// slice125 was rebuilt.
		state.slice116 = ( state.slice115) & (~ state.slice185); 
		state.slice116 = state.slice82 ^ state.slice116; 
		state.slice116 = state.slice47 | state.slice116; 
		state.slice116 = state.slice92 ^ state.slice116; 
		state.slice116 = ( state.slice176) & (~ state.slice116); 
		state.slice101 = state.slice185 | state.slice82; 
		state.slice101 = state.slice92 ^ state.slice101; 
		state.slice8 = ( state.slice101) & (~ state.slice47); 
		state.slice8 = state.slice7 ^ state.slice8; 
		state.slice1 = state.slice101 ^ state.slice1; 
		state.slice116 = state.slice1 ^ state.slice116; 
		state.slice1 = ( state.slice46) & (~ state.slice185); 
		state.slice101 = ( state.slice1) & (~ state.slice47); 
		state.slice101 = state.slice123 ^ state.slice101; 
		state.slice0 = state.slice101 ^ state.slice0; 
		state.slice101 = ( state.slice78) & ( state.slice1); 
		state.slice7 = ( state.slice1) & (~ state.slice47); 
		state.slice72 = state.slice7 ^ state.slice72; 
		state.slice72 = ( state.slice67) & ( state.slice72); 
		// slice72 = (slice129 ^ (slice67 & (slice7 ^ slice72))) & ~slice35, where slice129 is the
		// masked word computed just above and slice35 clears bits.
		state.slice72 = ( state.slice129) ^ ( state.slice72);
		state.slice72 = ( state.slice72) & (~ state.slice35);
		// slice1 held slice46 & ~slice185; XORing slice47 and slice78 gives slice1 = (slice46 &
		// ~slice185) ^ slice47 ^ slice78.
		state.slice1 = ( state.slice1) ^ (state.slice47);
		state.slice1 = ( state.slice1) ^ ( state.slice78); 
		state.slice129 = ( state.slice185) | ( state.slice92); 
		state.slice129 = ( state.slice82) ^ ( state.slice129); 
		state.slice7 = ( state.slice185) | ( state.slice82); 
		state.slice7 = ( state.slice111) ^ ( state.slice7); 
		state.slice7 = ( state.slice7) & (~ state.slice47); 
		state.slice132 = ( state.slice185) | ( state.slice115); 
		state.slice132 = ( state.slice82) ^ ( state.slice132); 
		state.slice132 = ( state.slice47) & (~ state.slice132); 
		state.slice132 = ( state.slice92) ^ ( state.slice132); 
		state.slice132 = ( state.slice176) & ( state.slice132); 
		state.slice140 = ( state.slice185) & (~ state.slice47); 
		state.slice140 = ( state.slice123) ^ ( state.slice140); 
		state.slice111 = ( state.slice111) & (~ state.slice185); 
		state.slice111 = ( state.slice47) | ( state.slice111); 
		state.slice111 = ( state.slice129) ^ ( state.slice111); 
		state.slice132 = ( state.slice111) ^ ( state.slice132); 
		// slice92 is replaced only after the slice129 and slice132 steps read its older value; the
		// new slice92 = slice115 ^ (slice185 | slice92) goes into slice7 and slice118.
		state.slice92 = ( state.slice185) | ( state.slice92); 
		state.slice92 = state.slice115 ^ state.slice92; 
		state.slice7 = ( state.slice92) ^ ( state.slice7); 
		state.slice7 = ( state.slice176) & ( state.slice7); 
		state.slice7 = ( state.slice8) ^ ( state.slice7); 
		// Two outputs are built from the same slice7: slice186 ^= (slice7 & slice51) ^ slice116
		// and slice56 ^= (slice7 | slice51) ^ slice116. With slice7=1, slice51=0 and slice116=1,
		// slice186 flips and slice56 is left unchanged.
		state.slice8 = ( state.slice7) & ( state.slice51); 
		state.slice8 = ( state.slice116) ^ ( state.slice8); 
		state.slice186 = ( state.slice8) ^ ( state.slice186); 
		state.slice7 = ( state.slice51) | ( state.slice7); 
		state.slice7 = ( state.slice116) ^ ( state.slice7); 
		state.slice56 = ( state.slice7) ^ ( state.slice56); 
		// slice118 = slice176 & ~(slice92 ^ slice118), using the slice92 value just built, before
		// slice92 is reused once more.
		state.slice118 = ( state.slice92) ^ ( state.slice118); 
		state.slice118 = ( state.slice176) & (~ state.slice118);
		state.slice92 = ( state.slice47) | ( state.slice185);
		// The call ends with slice7 holding the complement of the updated slice185, and slice92
		// holding slice47 | slice185.
		state.slice7 = ~ state.slice185;				
	}
}
