/*
 * Checks that HazOperaciones.generaOperacion fills three parallel arrays with n operations for a
 * sign, each operand in [0, rango), with no repeated result and the sign's own rule. It also
 * checks the leeHex and recursAleat helpers.
 */
package mx.norraria.ccmat.utilerias;

import static org.junit.Assert.*;

import java.util.HashSet;

import org.junit.Test;

public class CalculosTest {

	/** Genera n operaciones y revisa rangos, resultados distintos y la regla de cada signo. */
	private void revisa(char op, int n, int rango) {
		int[] uno = new int[n], dos = new int[n], res = new int[n];
		HazOperaciones.generaOperacion(op, uno, dos, res, n, rango);
		HashSet vistos = new HashSet();
		for (int i = 0; i < n; i++) {
			assertTrue(uno[i] >= 0 && uno[i] < rango && dos[i] >= 0 && dos[i] < rango);
			// HashSet.add returns false for a result already seen.
			assertTrue("resultado repetido " + res[i], vistos.add(Integer.valueOf(res[i])));
			if (op == '+')
				assertTrue(res[i] == uno[i] + dos[i] && res[i] <= 99);
			else if (op == '-')
				assertTrue(res[i] == uno[i] - dos[i] && res[i] >= 0);
			else if (op == '*')
				assertTrue(res[i] == uno[i] * dos[i] && res[i] <= 99);
			else if (dos[i] == 0)
				assertEquals(uno[i] == 0 ? 99999 : 88888, res[i]);
			else
				assertTrue(uno[i] % dos[i] == 0 && res[i] == uno[i] / dos[i]);
		}
	}

	@Test(timeout = 10000)
	public void operacionesDeLasCartas() {
		revisa('+', 10, 60);
		revisa('-', 10, 10);
		revisa('*', 10, 20);
		// Con rango 10 hay 11 cocientes posibles (1 a 9, 99999 y 88888): salen todos.
		revisa('/', 11, 10);
	}

	@Test
	public void leeHexYRecursoAleatorio() {
		assertEquals(31, Utiles.leeHex("1F"));
		// A "0x" prefix is expected to give 0 rather than be accepted as hex.
		assertEquals(0, Utiles.leeHex("0x1F"));
		String r = Utiles.recursAleat("cartas", 5);
		assertTrue(r, r.matches("cartas[0-9]{5}"));
	}
}
